/*
 * Reacts to profile switches. Mode 0 is the dark-mode switch: it logs an analytics event and, when
 * the choice differs from the stored one, saves it, applies the night mode and navigates to
 * home_menu. Any other mode only logs the drink-water on or off event.
 */
package app.profile.settings

import android.util.Log
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import navigation.NavigationHelper
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.profile.ProfileFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class SettingsToggleListener(
    val fragment: ProfileFragment,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Events are logged only when the host activity is a HomeActivity; buttonView is not used.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                Log.i("THEME_TAG", "onCheckedChanged: $isChecked")
                if (isChecked) {
                    val activity = fragment.activity
                    if (activity is HomeActivity) {
                        activity.logEvent("settings_dark_mode_on")
                    }
                } else {
                    val activity = fragment.activity
                    if (activity is HomeActivity) {
                        activity.logEvent("settings_dark_mode_off")
                    }
                }

                // Apply the theme based on the isChecked state
                val nightMode = if (isChecked) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }

                // Save the dark mode preference
                val isDarkMode: Boolean =
                    fragment.editorHolder.sharedPreferences.getBoolean("isDarkMode", true)
                // An unset isDarkMode reads as true, so turning the switch on before anything is
                // stored matches that default and saves and applies nothing; turning it off stores
                // false and applies MODE_NIGHT_NO.
                if (isDarkMode != isChecked) {
                    val editor = fragment.editorHolder.editor
                    editor.putBoolean("isDarkMode", isChecked)
                    editor.apply()
                    AppCompatDelegate.setDefaultNightMode(nightMode)
                    // Navigation runs only while the fragment still has an activity; the
                    // preference and night mode are set either way.
                    if (fragment.activity != null) {
                        NavigationHelper.navController(fragment).navigate(
                            R.id.home_menu, //this is the id of fragment you want to move on
                            null,
                            null
                        )
                        Log.d("recreateTag", "initListener: recreate")
                    }
                }
            }
            else -> {
                if (isChecked) {
                    val activity = fragment.activity
                    if (activity is HomeActivity) {
                        activity.logEvent("settings_drink_water_on")
                    }
                } else {
                    val activity = fragment.activity
                    if (activity is HomeActivity) {
                        activity.logEvent("settings_drink_water_off")
                    }
                }
            }
        }
    }
}
