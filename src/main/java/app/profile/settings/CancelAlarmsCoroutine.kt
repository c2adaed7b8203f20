/*
 * Cancels one AlarmManager alarm for each day the reminder fragment reports as selected. For each
 * day it rebuilds the broadcast PendingIntent aimed at NotificationReceiver and passes it to
 * AlarmManager.cancel. An empty day list cancels nothing.
 */
package app.profile.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.example.pedometer.receivers.NotificationReceiver
import com.example.pedometer.ui.fragments.profile.ReminderFragment

internal class CancelAlarmsCoroutine(val fragment: ReminderFragment, val reminderId: Int) {
    fun run() {
        for (day in fragment.getSelectedDays()) {
            val intent = Intent(fragment.requireContext(), NotificationReceiver::class.java)
            val requestCodeFlags: Int =
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getBroadcast(
                fragment.requireContext(),
                reminderId + day.hashCode(),
                intent,
                requestCodeFlags
            )

            val alarmManager =
                fragment.requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
        }
    }
}
