/*
 * Posts a fixed notification urging someone who installed the app but has not started using it to
 * open it; tapping it launches StartingActivity. It first creates the reminder channel on Android
 * O and later, then builds the notification on reminder_channel_id. It posts under id 1, the same
 * id NotificationReceiver uses, so each notification replaces the other.
 */
package com.example.pedometer.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.pedometer.ui.activities.StartingActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import notifications.ChannelFactory

class ThreeHourReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        println("Notification here")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            println("Notification here 2")
            val reminderChannel = ChannelFactory.buildReminderChannel()
            val notificationManager = context?.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(reminderChannel)
        }
        val notification = NotificationCompat.Builder(context!!, "reminder_channel_id")
        notification.apply {
            setContentTitle("Get Moving with Pedometer!")
            setContentText("You\u2019ve installed Pedometer, but haven\u2019t started your fitness journey yet. Open the app now and take your first steps towards a healthier you!")
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setSmallIcon(R.drawable.sprint_white)

        }
        println("Notification Created")
        val notificationIntent = Intent(context, StartingActivity::class.java)
        // Request code 0 matches NotificationReceiver's content intent, but the two intents target
        // different activities, so the system keeps them as separate PendingIntents.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        println("Pending Intent Created")
        notification.setContentIntent(pendingIntent)
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
        notificationManager.notify(1, notification.build())

    }
}
