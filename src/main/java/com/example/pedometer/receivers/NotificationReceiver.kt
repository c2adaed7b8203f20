/*
 * Posts the reminder notification, which opens HomeActivity when tapped, and then re-arms the
 * alarm that fired it for the same weekday and time a week later. The firing time and request code
 * travel as the extras alarmTime and alarmId, and both are written into the new alarm's intent, so
 * each firing schedules the next one. With no alarmTime extra, which reads as 0, only the
 * notification is posted.
 */
package com.example.pedometer.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import notifications.ChannelFactory
import app.prefs.AppPreferences

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i("selected_time_receiver", "onReceive: function called")
        context?.let { ctx ->
            val preferences = AppPreferences(ctx)

        }
        Log.i("selected_time_receiver", "onReceive: broadcast received for notification")
        println("Notification here")

        // Notification channels exist from Android O. Registering an existing channel again does
        // not reset the user's settings for it, so this runs on every firing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            println("Notification here 2")
            val reminderChannel = ChannelFactory.buildReminderChannel()
            val notificationManager = context?.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(reminderChannel)
        }
        // This channel id has to be the one buildReminderChannel registers; on O and later, a
        // notification posted to an unknown channel is not shown.
        val notification = NotificationCompat.Builder(context!!, "reminder_channel_id")
        notification.apply {
            setContentTitle("Pedometer")
            setContentText("It's time to step up and reach your daily goals!\uD83C\uDFC3\u200D\u2640\uFE0F")
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setSmallIcon(R.drawable.sprint_white)
        }
        println("Notification Created")
        val notificationIntent = Intent(context, HomeActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        println("Pending Intent Created")
        notification.setContentIntent(pendingIntent)
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        // ThreeHourReceiver also uses id 1, so either notification replaces the other if it is
        // still showing.
        notificationManager.notify(1, notification.build())

        intent?.let {
            val originalAlarmTime = it.getLongExtra("alarmTime", 0L)
            if (originalAlarmTime != 0L) {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = originalAlarmTime
                }
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val currentDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
                // The calendar moves on a week only when today is the stored weekday and the clock
                // is at or past the stored hour and minute. Example: stored Monday 08:00, fired
                // Monday 08:00; 08:00 >= 08:00, so the result is the next Monday 08:00. The seven
                // days are added to the stored time, not to now.
                if ((currentDayOfWeek == dayOfWeek && currentHour > hourOfDay) || (currentDayOfWeek == dayOfWeek && currentHour == hourOfDay && currentMinute >= minute)) {
                    calendar.add(Calendar.DAY_OF_YEAR, 7)
                }


                calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)

                val newAlarmTime = calendar.timeInMillis

                // The request code of the alarm that fired ("alarmId", set by ReminderFragment), so
                // this alarm replaces it; an alarm without it gets one from its weekday and time.
                val requestCode = it.getIntExtra("alarmId", dayOfWeek * 10000 + hourOfDay * 100 + minute)
                // Example of the fallback request code: Monday (DAY_OF_WEEK 2) at 08:30 gives
                // 2*10000 + 8*100 + 30 = 20830.
                val newIntent = Intent(context, NotificationReceiver::class.java)
                newIntent.putExtra("alarmTime", newAlarmTime)
                newIntent.putExtra("alarmId", requestCode)
                // With FLAG_UPDATE_CURRENT, the same request code and target reuse the existing
                // PendingIntent with the new extras. The repeating alarm below therefore replaces
                // the old one rather than adding a second.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    newIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    newAlarmTime,
                    AlarmManager.INTERVAL_DAY * 7,
                    pendingIntent
                )
            }
        }

    }
}
