/*
 * Tests the reminder screen reached from the profile hub. Turning the reminder on needs repeat
 * days, and the time sheet refuses an empty hour and stores the time as hour:minute:AM/PM. The
 * repeat days go into ReminderDB, and enabling the reminder schedules one weekly alarm per chosen
 * day for NotificationReceiver, whose broadcast posts a notification. A second test calls
 * setAlarmManagerForNotification directly to check that 12:30 PM maps to half past noon on the
 * chosen weekday. Room reads run on a separate thread, waitForMain polls for writes made in the
 * background, and teardown closes and clears the ReminderDB singleton.
 */
package com.example.pedometer.ui.fragments.profile

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.prefs.PreferenceStore
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.receivers.NotificationReceiver
import com.example.pedometer.room.reminders.ReminderDB
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.clickAndIdle
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.openProfileTab
import com.example.pedometer.ui.fragments.waitForMain
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(testutil.AppTestRunner::class)
class ReminderTest {
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
    private val store get() = PreferenceStore(RuntimeEnvironment.getApplication())

    /** The reminder database is an app-wide singleton too: the next test starts on a fresh one. */
    @After
    fun closeDatabases() {
        closeHomeDatabases()
        ReminderDB.instance?.close()
        ReminderDB.instance = null
    }

    /** HomeActivity's profile tab, then the hub's reminder row. */
    private fun openReminders(): ReminderFragment {
        controller.setup()
        activity.openProfileTab()
        clickAndIdle(activity.requireViewById(R.id.reminder_layout))
        // idleFor runs tasks posted with delays of up to two seconds, not only those due now,
        // before the current screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity.currentScreen() as ReminderFragment
    }

    /** The stored reminder, read off the main thread as Room requires. */
    private fun storedReminder() =
        Executors.newSingleThreadExecutor().submit<ReminderModel?> { ReminderDB.getInstance(activity).reminderDao().getCheckedDays() }.get()

    @Test
    fun aReminderNeedsDaysAndAValidTimeThenIsStoredAndFiresItsNotification() {
        // Lets the shadow AlarmManager report that exact alarms may be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val screen = openReminders()
        val switch = activity.requireViewById<SwitchCompat>(R.id.reminder_switch)

        // No repeat day yet: turning the reminder on is refused.
        clickAndIdle(switch)
        assertEquals("Please select repeat days", ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isChecked)
        // The default of false means a missing key and a stored false both pass.
        assertFalse(store.prefs.getBoolean("isAlarmSet", false))

        // The time sheet refuses an empty hour, then keeps 7:30 PM.
        clickAndIdle(activity.requireViewById(R.id.edit_time_cl_reminder))
        val time = screen.getTimeBinding()
        // A blank hour is the invalid case the sheet must refuse.
        time.hourTxt.text = ""
        clickAndIdle(time.saveButton)
        assertEquals("Invalid time", ShadowToast.getTextOfLatestToast())
        time.hourTxt.text = "7"
        time.minuteTxt.text = "30"
        time.amPmTxt.text = "PM"
        clickAndIdle(time.saveButton)
        // Hour, minute and AM/PM are joined with colons, and the hour has no zero padding.
        assertEquals("7:30:PM", store.getTime())

        // Monday and Thursday, saved from the repeat-days sheet into ReminderDB.
        clickAndIdle(activity.requireViewById(R.id.repeat_days_cl))
        screen.getRepeatDaysBinding().monCheck.isChecked = true
        screen.getRepeatDaysBinding().thuCheck.isChecked = true
        clickAndIdle(screen.getRepeatDaysBinding().saveButton)
        // The save writes off the main thread, so the row is polled for until it exists.
        waitForMain { storedReminder() != null }
        assertEquals(
            listOf(true, false, false, true, false, false, false),
            storedReminder()!!.run { listOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday) },
        )
        // The label gives the short names of the ticked days, joined by a comma and a space, in
        // week order.
        assertEquals("Mon, Thu", activity.requireViewById<TextView>(R.id.repeat_days_val_txt).text.toString())

        clickAndIdle(switch)
        assertTrue(store.prefs.getBoolean("isAlarmSet", false))
        // isAlarmSet is written at once, but the row's enabled flag only after a background write,
        // so it is polled.
        waitForMain { storedReminder()?.isEnabled == true }
        assertEquals("7:30:PM", storedReminder()!!.reminderTime)

        // One weekly alarm a day, at 19:30, for NotificationReceiver (home sets its own alarms
        // too); firing one posts the reminder.
        val alarms = activity.getSystemService(AlarmManager::class.java)!!
        val reminders = {
            shadowOf(alarms).scheduledAlarms.filter {
                // Keeps only alarms whose pending intent targets NotificationReceiver, which sets
                // aside the alarms home schedules.
                shadowOf(it.operation!!).savedIntent.component?.className == NotificationReceiver::class.java.name
            }
        }
        // Two ticked days give two alarms.
        waitForMain { reminders().size == 2 }
        val alarm = reminders().first()
        // 7 × 86,400,000 ms is 604,800,000 ms, one week between firings.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.interval)
        val fired = shadowOf(alarm.operation!!).savedIntent
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // 7:30 PM is hour 19 on the 24-hour clock.
        assertEquals(19, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(java.util.Calendar.MINUTE))
        // Sending the saved intent runs the receiver just as the alarm firing would.
        activity.sendBroadcast(fired)
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)!!).getNotification(1)
        assertEquals("Pedometer", shadowOf(notification).contentTitle)
    }

    @Test
    fun aReminderAtTwelveThirtyPmIsSetForHalfPastNoon() {
        val screen = openReminders()
        // Only Wednesday is ticked, so single below expects exactly one receiver alarm.
        screen.getRepeatDaysBinding().wedCheck.isChecked = true
        screen.notificationsAllowed = true
        val alarms = activity.getSystemService(AlarmManager::class.java)!!
        // 12 PM is noon, so the hour must come out as 12 rather than 24.
        screen.setAlarmManagerForNotification(alarms, "12:30:PM", activity, 1)

        val alarm = shadowOf(alarms).scheduledAlarms.single {
            shadowOf(it.operation!!).savedIntent.component?.className == NotificationReceiver::class.java.name
        }
        val at = java.util.Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // The alarm falls on the one ticked weekday.
        assertEquals(java.util.Calendar.WEDNESDAY, at.get(java.util.Calendar.DAY_OF_WEEK))
        assertEquals(12, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(java.util.Calendar.MINUTE))
    }
}
