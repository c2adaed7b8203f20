package com.example.pedometer.receivers

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.example.pedometer.room.reminders.ReminderDB
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.profile.ReminderFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** A reminder turned on before exact alarms were allowed is scheduled once the user allows them. */
@RunWith(testutil.AppTestRunner::class)
class ScheduleAlarmReceiverTest {
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }

    @After
    fun closeDatabases() {
        closeHomeDatabases()
        ReminderDB.instance?.close()
        ReminderDB.instance = null
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    private fun reminderAlarms() = shadowOf(activity.getSystemService(AlarmManager::class.java)!!).scheduledAlarms
        .filter { shadowOf(it.operation!!).savedIntent.component?.className == NotificationReceiver::class.java.name }

    @Test
    fun grantingExactAlarmsSchedulesTheReminder() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        controller.setup()
        activity.navController.navigate(R.id.reminderFragment)
        // The rows ignore taps in the first second after boot (their debounce).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as ReminderFragment

        // 8:15 AM on Wednesdays, then the switch: exact alarms are not allowed, so the user is
        // sent to the system setting and nothing is scheduled.
        click(activity.requireViewById(R.id.edit_time_cl_reminder))
        screen.getTimeBinding().hourTxt.text = "8"
        screen.getTimeBinding().minuteTxt.text = "15"
        screen.getTimeBinding().amPmTxt.text = "AM"
        click(screen.getTimeBinding().saveButton)
        click(activity.requireViewById(R.id.repeat_days_cl))
        screen.getRepeatDaysBinding().wedCheck.isChecked = true
        click(screen.getRepeatDaysBinding().saveButton)
        val days = activity.requireViewById<TextView>(R.id.repeat_days_val_txt)
        waitFor { days.text.toString() == "Wed" }
        click(activity.requireViewById(R.id.reminder_switch))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
        assertEquals(0, reminderAlarms().size)

        // The user allows exact alarms; the system's broadcast reaches the manifest's receiver.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        activity.sendBroadcast(
            Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).putExtra("canSchedule", true)
        )
        waitFor { reminderAlarms().size == 1 }
        val at = java.util.Calendar.getInstance().apply { timeInMillis = reminderAlarms().single().triggerAtTime }
        assertEquals(java.util.Calendar.WEDNESDAY, at.get(java.util.Calendar.DAY_OF_WEEK))
        assertEquals(8, at.get(java.util.Calendar.HOUR_OF_DAY))
        assertEquals(15, at.get(java.util.Calendar.MINUTE))
    }
}
