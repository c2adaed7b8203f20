package com.example.pedometer.ui.fragments.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.prefs.PreferenceStore
import com.example.pedometer.models.ReminderModel
import com.example.pedometer.room.reminders.ReminderDB
import com.example.pedometer.ui.fragments.openHomeGraphAt
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(testutil.AppTestRunner::class)
class ReminderTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
    private val store get() = PreferenceStore(RuntimeEnvironment.getApplication())

    private fun openReminders(): ReminderFragment {
        controller.setup()
        val host = activity.openHomeGraphAt(R.id.reminderFragment)
        // The rows ignore taps in the first second after boot (their debounce), as a device clock
        // never is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return host.childFragmentManager.primaryNavigationFragment as ReminderFragment
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper and the reminder's IO coroutines run until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }

    /** The stored reminder, read off the main thread as Room requires. */
    private fun storedReminder() =
        Executors.newSingleThreadExecutor().submit<ReminderModel?> { ReminderDB.getInstance(activity).reminderDao().getCheckedDays() }.get()

    @Test
    fun aReminderNeedsDaysAndAValidTimeThenIsStored() {
        val screen = openReminders()
        val switch = activity.requireViewById<SwitchCompat>(R.id.reminder_switch)

        // No repeat day yet: turning the reminder on is refused.
        click(switch)
        assertEquals("Please select repeat days", ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isChecked)
        assertFalse(store.prefs.getBoolean("isAlarmSet", false))

        // The time sheet refuses an empty hour, then keeps 7:30 PM.
        click(activity.requireViewById(R.id.edit_time_cl_reminder))
        val time = screen.getTimeBinding()
        time.hourTxt.text = ""
        click(time.saveButton)
        assertEquals("Invalid time", ShadowToast.getTextOfLatestToast())
        time.hourTxt.text = "7"
        time.minuteTxt.text = "30"
        time.amPmTxt.text = "PM"
        click(time.saveButton)
        assertEquals("7:30:PM", store.getTime())

        // Monday and Thursday, saved from the repeat-days sheet into ReminderDB.
        click(activity.requireViewById(R.id.repeat_days_cl))
        screen.getRepeatDaysBinding().monCheck.isChecked = true
        screen.getRepeatDaysBinding().thuCheck.isChecked = true
        click(screen.getRepeatDaysBinding().saveButton)
        waitFor { storedReminder() != null }
        assertEquals(
            listOf(true, false, false, true, false, false, false),
            storedReminder()!!.run { listOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday) },
        )
        assertEquals("Mon, Thu", activity.requireViewById<TextView>(R.id.repeat_days_val_txt).text.toString())

        click(switch)
        assertTrue(store.prefs.getBoolean("isAlarmSet", false))
        waitFor { storedReminder()?.isEnabled == true }
        assertEquals("7:30:PM", storedReminder()!!.reminderTime)
    }
}
