/*
 * Responds to the system's exact-alarm permission broadcast by re-arming the reminder through the
 * ReminderFragment held in ReminderFragment.reminderTag. Nothing is rescheduled unless that
 * fragment is recorded, is attached to a HomeActivity, has a non-empty lastTime and holds an
 * AlarmManager. The reminder id is fetched on the IO dispatcher, and the alarm is set back on the
 * main thread.
 */
package com.example.pedometer.receivers

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Reschedules the reminder alarm once exact alarms become allowed. */

class ScheduleAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d("ScheduleAlarmReceiver", "onReceive: called")

        if (intent != null) {

            // Any other action, or a null intent, is ignored.
            if (intent.action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
                Log.d("ScheduleAlarmReceiver", "onReceive: exact alarm permission state changed")
                // The system's broadcast carries no extras: whether exact alarms are allowed now is
                // asked of the AlarmManager, as the broadcast's contract requires.
                val canScheduleAlarm =
                    context?.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() == true
                if (canScheduleAlarm) {
                    Log.d("ScheduleAlarmReceiver", "onReceive: can schedule alarm")
                    // The fragment is reached through this static holder, so the reschedule only
                    // happens while a recorded ReminderFragment exists.
                    val reminderTag = ReminderFragment.reminderTag
                    if (reminderTag != null) {
                        val reminderTagFragment = reminderTag.fragment
                        // This flag is set as soon as the permission is granted, even when the
                        // checks below leave the alarm unscheduled.
                        reminderTagFragment.notificationsAllowed = true
                        val activity = reminderTagFragment.activity
                        // An empty lastTime leaves nothing to re-arm, so the receiver stops here.
                        if (activity != null && activity is HomeActivity && reminderTagFragment.lastTime != "") {
                            val alarmManager = reminderTagFragment.alarmManager
                                if (alarmManager != null) {
                                    // fetchReminderId runs on the IO dispatcher, and its result
                                    // goes to setAlarmManagerForNotification on Main, where the
                                    // fragment and its activity are used.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val reminderId = reminderTagFragment.fetchReminderId()
                                        withContext(Dispatchers.Main) {
                                            reminderTagFragment.setAlarmManagerForNotification(
                                                alarmManager,
                                                reminderTagFragment.lastTime,
                                                activity,
                                                reminderId
                                            )
                                        }
                                    }
                                }


                        }
                    }
                }
            }
        }


    }
}
