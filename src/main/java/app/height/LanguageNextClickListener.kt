/*
 * Handles the continue press on the language screen by saving the chosen language code and then
 * moving on. When the current back-stack entry is the profile menu, it saves the code, closes the
 * activity and starts HomeActivity. Otherwise it raises the language-changed flag, recreates the
 * activity, and then either goes to onboarding or goes straight home, depending on
 * OnboardingFlags.showOnboarding. Only this first-run path marks isProfileSet as true. Action 0
 * and every other value run the same steps.
 */
package app.height

import android.content.Intent
import android.util.Log
import android.view.View
import app.config.OnboardingFlags
import app.navigation.NavigationHelper
import com.example.pedometer.ui.fragments.onboarding.LanguageFragment
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class LanguageNextClickListener(
    val fragment: LanguageFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // currentBackStackEntry may be null; the safe calls then make isProfileMenu false,
                // so the first-run path runs.
                val backStackEntry =
                    NavigationHelper.findNavController((fragment)).currentBackStackEntry
                val isProfileMenu =
                    (backStackEntry?.destination?.id == R.id.profile_menu)
                // Opened from the profile menu: apply the language and restart the home screen
                if (isProfileMenu) {
                    // If there is no adapter or no selected code, setLanguage is skipped and the
                    // stored language stays as it was.
                    fragment.adapter?.selectedLanguageCode?.let { fragment.preferenceHelper.setLanguage(it) }
                    fragment.activity?.let {
                        // finish() only asks the system to close the activity, so the same
                        // instance can still start HomeActivity on the next line.
                        it.finish()
                        it.startActivity(Intent(it, HomeActivity::class.java))
                    }
                    return
                }
                fragment.adapter?.selectedLanguageCode?.let { fragment.preferenceHelper.setLanguage(it) }
                // The flag is set before recreate(), so any code that runs while the activity is
                // rebuilt already sees it as true.
                kotlin.jvm.internal.DateUtils.isLanguageChanged = true
                fragment.activity?.recreate()
                try {
                    // If the value is null or not a Boolean, this cast throws; the catch below
                    // swallows it, so no navigation happens and isProfileSet is not written.
                    if (OnboardingFlags.showOnboarding.value as Boolean) {
                        // Navigation runs only while the language screen is still the current
                        // destination; the Navigation library throws when an action id cannot be
                        // resolved from the current destination.
                        if (NavigationHelper.findNavController(fragment).currentDestination?.id == R.id.languageFragment) {
                            NavigationHelper.findNavController(fragment).navigate(
                                R.id.action_languageFragment_to_onboardingFragment,
                                null,
                                null
                            )
                        }
                        Log.d(
                            "langNextClickLog",
                            "initListeners: show onBoard"
                        )
                    } else {
                        // This path is used when onboarding is switched off: the hosting activity
                        // is closed and HomeActivity is started from the fragment.
                        fragment.activity?.finish()
                        fragment.startActivity(Intent(fragment.context, HomeActivity::class.java))
                        Log.d(
                            "langNextClickLog",
                            "initListeners: don't show onBoard"
                        )
                    }
                    // The outer apply is Kotlin's scope function, while the argument-less
                    // this.apply() must resolve to the editor's own method, which is what writes
                    // the flag.
                    fragment.preferenceHelper.editor.apply {
                        this.putBoolean("isProfileSet", true)
                        this.apply()
                    }
                } catch (e: Exception) {
                    // Failures from the cast, navigation or startActivity are only printed, so the
                    // click has no visible effect beyond the language already saved above.
                    e.printStackTrace()
                }
                return
            }

            else -> {
                // This branch runs exactly the same steps as action 0.
                val backStackEntry =
                    NavigationHelper.findNavController((fragment)).currentBackStackEntry
                val isProfileMenu =
                    (backStackEntry?.destination?.id == R.id.profile_menu)
                // Opened from the profile menu: apply the language and restart the home screen
                if (isProfileMenu) {
                    fragment.adapter?.selectedLanguageCode?.let { fragment.preferenceHelper.setLanguage(it) }
                    fragment.activity?.let {
                        it.finish()
                        it.startActivity(Intent(it, HomeActivity::class.java))
                    }
                    return
                }
                fragment.adapter?.selectedLanguageCode?.let { fragment.preferenceHelper.setLanguage(it) }
                kotlin.jvm.internal.DateUtils.isLanguageChanged = true
                fragment.activity?.recreate()
                try {
                    if (OnboardingFlags.showOnboarding.value as Boolean) {
                        if (NavigationHelper.findNavController(fragment).currentDestination?.id == R.id.languageFragment) {
                            NavigationHelper.findNavController(fragment).navigate(
                                R.id.action_languageFragment_to_onboardingFragment,
                                null,
                                null
                            )
                        }
                        Log.d(
                            "langNextClickLog",
                            "initListeners: show onBoard"
                        )
                    } else {
                        fragment.activity?.finish()
                        fragment.startActivity(Intent(fragment.context, HomeActivity::class.java))
                        Log.d(
                            "langNextClickLog",
                            "initListeners: don't show onBoard"
                        )
                    }
                    fragment.preferenceHelper.editor.apply {
                        this.putBoolean("isProfileSet", true)
                        this.apply()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
        }
    }
}
