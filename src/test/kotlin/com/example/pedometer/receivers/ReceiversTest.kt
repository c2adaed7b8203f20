/*
 * Fires the app's reminder alarms through Robolectric's AlarmManager shadow and checks the
 * notifications their receivers post and the alarms they leave behind. fire() sends the intent the
 * PendingIntent wraps, then idles the main looper so the receiver's work is done before the
 * assertions read the NotificationManager shadow. The weekly reminder tests also check that the
 * receiver re-arms the alarm exactly seven days after the time it carries.
 */
package com.example.pedometer.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import androidx.test.core.app.ApplicationProvider
import com.example.pedometer.ui.activities.StartingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The alarms the app sets fire their receivers, which post the reminder notifications. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!

    // Fires the alarm as AlarmManager would: its broadcast reaches the receiver of the manifest.
    private fun fire(alarm: PendingIntent) {
        context.sendBroadcast(shadowOf(alarm).savedIntent)
        // Idling runs the broadcast delivery and anything it posts to the main looper.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun threeHourAlarmPostsTheGetMovingNotification() {
        // As the splash screen sets it: request code 999, every three hours.
        val intent = Intent(context, ThreeHourReceiver::class.java).putExtra("three_hour_alarm", 999)
        val alarm = PendingIntent.getBroadcast(context, 999, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // The alarm is scheduled and then read back from the shadow, so the fired intent is the
        // one the scheduler holds.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR * 3, alarm)
        fire(shadowOf(alarmManager).peekNextScheduledAlarm()!!.operation!!)

        // The receiver posts the reminder under notification id 1.
        val notification = shadowOf(notificationManager).getNotification(1)
        assertEquals("reminder_channel_id", notification.channelId)
        assertEquals("Get Moving with Pedometer!", shadowOf(notification).contentTitle)
        assertEquals(StartingActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun weeklyReminderPostsAndReschedulesAWeekLater() {
        // As the reminder screen sets it: an alarm that has just come, repeating every week. The
        // receiver reads the time from Android's clock, as the test does.
        val alarmTime = Calendar.getInstance().timeInMillis
        val intent = Intent(context, NotificationReceiver::class.java).putExtra("alarmTime", alarmTime)
        val alarm = PendingIntent.getBroadcast(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, AlarmManager.INTERVAL_DAY * 7, alarm)
        fire(shadowOf(alarmManager).peekNextScheduledAlarm()!!.operation!!)

        assertEquals("Pedometer", shadowOf(shadowOf(notificationManager).getNotification(1)).contentTitle)
        // The latest trigger time is taken because the original alarm and the re-armed one may
        // both be listed. With alarmTime as now, the re-armed alarm is 7 × 86,400,000 =
        // 604,800,000 ms later.
        val next = shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtTime }.maxOrNull()!!
        assertEquals(AlarmManager.INTERVAL_DAY * 7, next - alarmTime)
    }

    @Test
    fun aFiredReminderMovesItsOwnAlarmAWeekOnWithoutAddingOne() {
        // As the reminder screen sets it, with its request code as "alarmId".
        val alarmTime = Calendar.getInstance().timeInMillis
        val intent = Intent(context, NotificationReceiver::class.java).putExtra("alarmTime", alarmTime).putExtra("alarmId", 5)
        val alarm = PendingIntent.getBroadcast(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, AlarmManager.INTERVAL_DAY * 7, alarm)
        // The PendingIntent itself is fired here, since it is the same object the scheduler holds.
        fire(alarm)

        val alarms = shadowOf(alarmManager).scheduledAlarms
        // A single alarm shows the receiver replaced the one under request code 5, which alarmId
        // names, instead of adding a second.
        assertEquals(1, alarms.size)
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms.single().triggerAtTime - alarmTime)
    }
}
