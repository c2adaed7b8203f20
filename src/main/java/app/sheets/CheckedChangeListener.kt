/*
 * Routes a switch's checked-state change to one of several screens, picking the behaviour by the
 * integer kind given at construction and casting target to the matching type. Kind 0 only logs an
 * event on the water-intake sheet when the switch turns on. Kind 1 mirrors the state into the
 * isSwitchOn preference. Kind 2 launches reminder work or its cancellation and records isAlarmSet
 * plus the chosen time in the reminder fragment's preferences, and any other kind only casts
 * target to Chip.
 */
package app.sheets

import android.util.Log
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.example.pedometer.bottomsheets.WaterIntakeSheet
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.profile.AdditionalSettingsFragment
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.google.android.material.chip.Chip
import app.profile.settings.CancelAlarmBlock
import app.profile.settings.ScheduleAlarmBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * target must have the type its kind expects; nothing checks this until the listener fires, when a
 * wrong type throws ClassCastException.
 */
class CheckedChangeListener(val target: Any?, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (this.kind) {
            0 -> {
                val fragment = this.target as WaterIntakeSheet
                if (isChecked) {
                    val activity = fragment.activity
                    // The activity is null once the sheet is detached, so the event is skipped
                    // then; the is check also smart-casts so logEvent can be reached.
                    if (activity != null && activity is HomeActivity) {
                        activity.logEvent("home_drink_water_toggle_on")
                    }
                }
            }
            1 -> {
                val fragment = this.target as AdditionalSettingsFragment
                if (isChecked) {
                    // Both branches write the same key, so the stored value always equals
                    // isChecked after any change.
                    val editor = fragment.prefsManager.editor
                    editor.putBoolean("isSwitchOn", true)
                    editor.apply()
                } else {
                    val editor = fragment.prefsManager.editor
                    editor.putBoolean("isSwitchOn", false)
                    editor.apply()
                }
            }
            2 -> {
                val fragment = this.target as ReminderFragment
                if (isChecked) {
                    val activity = fragment.activity
                    if (activity != null && activity is HomeActivity) {
                        activity.logEvent("settings_reminder_notifications_on")
                    }
                    // The try also covers the parseInt calls below, so a non-numeric hour or
                    // minute text is only printed, with isAlarmSet already written as true and no
                    // time saved.
                    try {
                        // "-" means no repeat days have been picked yet
                        if ((fragment.binding.overlayView as TextView).text == "-") {
                            Log.i("checked", "inside -")
                            Toast.makeText(fragment.requireContext(), "Please select repeat days", Toast.LENGTH_SHORT).show()
                            (fragment.binding.badgeView as SwitchCompat).isChecked = false
                        } else {
                            // The block runs on a new IO scope, concurrently with the preference
                            // writes that follow; this method does not wait for it to finish.
                            CoroutineScope(Dispatchers.IO).launch(block = ScheduleAlarmBlock(fragment, null))
                            val alarmEditor = fragment.getPrefs().editor
                            alarmEditor.putBoolean("isAlarmSet", true)
                            alarmEditor.apply()
                            val prefs = fragment.getPrefs()
                            // Hour and minute are stored as ints parsed from the shown text, so
                            // "07" becomes 7, while amPm is stored as the raw text.
                            val hour = Integer.parseInt(fragment.getTimeBinding().hourTxt.text.toString())
                            val minute = Integer.parseInt(fragment.getTimeBinding().minuteTxt.text.toString())
                            val amPm = fragment.getTimeBinding().amPmTxt.text.toString()
                            val timeEditor = prefs.editor
                            timeEditor.putInt("hour", hour)
                            timeEditor.putInt("minute", minute)
                            timeEditor.putString("amPm", amPm)
                            timeEditor.apply()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        // Only the launch is guarded; the event and the isAlarmSet=false write
                        // below run whether or not it threw.
                        CoroutineScope(Dispatchers.IO).launch(block = CancelAlarmBlock(fragment, null))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val activity = fragment.activity
                    if (activity != null && activity is HomeActivity) {
                        activity.logEvent("settings_reminder_notifications_off")
                    }
                    val alarmEditor = fragment.getPrefs().editor
                    alarmEditor.putBoolean("isAlarmSet", false)
                    alarmEditor.apply()
                }
            }
            // Material's own Chip listener had been merged into this class; the served Chip runs
            // that lambda itself, so only the target's type is checked here.
            else -> this.target as Chip
        }
    }
}
