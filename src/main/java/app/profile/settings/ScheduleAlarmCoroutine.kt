/*
 * Schedules the reminder's notification alarm from the main thread. It requires an attached
 * HomeActivity and stores the alarm manager and the displayed time in the fragment. It then calls
 * the fragment's setAlarmManagerForNotification, on Android 13 and later only once exact alarms
 * are permitted.
 */
package app.profile.settings

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.profile.ReminderFragment

internal class ScheduleAlarmCoroutine(val fragment: ReminderFragment, val reminderId: Int) {
    fun run() {
        // A null activity means the fragment is detached, so nothing is scheduled.
        if (fragment.activity == null) return
        if (fragment.activity is HomeActivity) {
            // The alarm manager is saved on the fragment, so later fragment code sees the same
            // instance.
            fragment.alarmManager =
                (fragment.activity as HomeActivity).getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Joins the three time fields with colons; hour "07", minute "30" and am/pm "AM" give
            // "07:30:AM".
            fragment.lastTime = fragment.getTimeBinding().hourTxt.text.toString() + ":" +
                    fragment.getTimeBinding().minuteTxt.text.toString() + ":" +
                    fragment.getTimeBinding().amPmTxt.text.toString()
            // On Android 13 and later, exact-alarm permission is checked before anything is
            // scheduled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.alarmManager?.let {
                    // Without permission, the system exact-alarm settings page opens and this call
                    // schedules nothing.
                    if (!it.canScheduleExactAlarms()) {
                        Log.d(
                            "ScheduleAlarmReceiver",
                            "setAlarmManagerForNotification: cannot schedule exact alarms"
                        )
                        val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        fragment.startActivity(intent)
                    } else {
                        Log.d(
                            "ScheduleAlarmReceiver",
                            "setAlarmManagerForNotification: can schedule exact alarms"
                        )

                        // notificationsAllowed is set before the alarm is scheduled, in both
                        // branches.
                        fragment.notificationsAllowed = true
                        fragment.alarmManager?.let {
                            if (fragment.lastTime.isNotEmpty())
                                fragment.setAlarmManagerForNotification(
                                    it,
                                    fragment.lastTime,
                                    (fragment.activity as HomeActivity), reminderId
                                )
                        }
                    }

                }

            } else {
                // Below Android 13 no permission check is made, and the alarm is scheduled at
                // once.
                Log.d(
                    "ScheduleAlarmReceiver",
                    "setAlarmManagerForNotification: can schedule exact alarms"
                )
                fragment.notificationsAllowed = true
                fragment.alarmManager?.let {
                    if (fragment.lastTime.isNotEmpty())
                        fragment.setAlarmManagerForNotification(
                            it,
                            fragment.lastTime,
                            (fragment.activity as HomeActivity), reminderId
                        )
                }

            }
        }
    }
}
