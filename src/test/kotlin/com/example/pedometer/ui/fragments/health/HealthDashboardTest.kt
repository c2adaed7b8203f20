/*
 * Drives the health tab of HomeActivity. Each test launches the activity, selects the health item
 * in the bottom navigation and works the dashboard and the bottom sheets it opens. The sheets are
 * reached through HomeActivity's static fields, and stored readings are read from HealthDB on a
 * separate thread that is joined before the value is used. Validation is checked through the
 * latest toast's text, while successful saves are awaited by polling the database and then checked
 * on the dashboard's text views.
 */
package com.example.pedometer.ui.fragments.health

import android.os.Looper
import android.widget.TextView
import com.example.pedometer.bottomsheets.BPValuesSheet
import com.example.pedometer.bottomsheets.SugarValuesSheet
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.ui.fragments.waitForMain
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.jvm.internal.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(testutil.AppTestRunner::class)
class HealthDashboardTest {

    /**
     * The static sheet fields and the database handle outlive the activity, so they are reset
     * after every test. Nulling HealthDB.instance keeps the next test from reusing this closed
     * handle.
     */
    @After
    fun clearStatics() {
        HomeActivity.bpValueSheet = null
        HomeActivity.sugarValuesSheet = null
        HealthDB.instance?.close()
        HealthDB.instance = null
    }

    /**
     * Reads the newest blood-pressure row on a new thread, and join waits for that thread, so the
     * captured value is set before it is returned. Null means nothing is stored.
     */
    private fun lastBloodPressure(): BloodPressureHistoryModel? {
        var last: BloodPressureHistoryModel? = null
        thread {
            last = HealthDB.getInstance(RuntimeEnvironment.getApplication()).bloodPressureDao().getLastBpValue()
        }.join()
        return last
    }

    /** Opens the health tab of a started HomeActivity and taps [button] on its dashboard. */
    private fun openHealthTabAndTap(button: Int): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        // The theme has to be set before setup runs onCreate.
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.health_menu
        // Idling lets the tab switch finish before the button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The button is looked up across the whole activity, so it has to belong to the health tab
        // now shown.
        activity.requireViewById<android.view.View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun bloodPressureSheetRefusesDiastolicAboveSystolicThenStoresAndShowsTheReading() {
        val activity = openHealthTabAndTap(R.id.edit_btn_bp_cl_health)
        // The tap is expected to have stored the sheet it opened in HomeActivity.bpValueSheet.
        val sheet = HomeActivity.bpValueSheet as BPValuesSheet

        // Diastolic above systolic is refused with the sheet's message and nothing is stored.
        sheet.binding.systolicValETxt.setText("80")
        sheet.binding.diaValETxt.setText("120")
        sheet.binding.pulseValETxt.setText("70")
        sheet.binding.saveButtonWeightAddBs.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Diastolic value cannot be greater than systolic value", ShadowToast.getTextOfLatestToast())
        assertNull(lastBloodPressure())

        // The date is picked in the sheet: February from the month menu with day 30 is refused.
        sheet.binding.systolicValETxt.setText("120")
        sheet.binding.diaValETxt.setText("80")
        // Opens the date and time area, opens the month menu and clicks the item whose title
        // equals month, types the day and the 07:05 time, confirms the date and then saves the
        // reading.
        val pickDate = { month: String, day: String ->
            sheet.binding.dateTimeClAddPulse.performClick()
            sheet.binding.end2TimeClBs.performClick()
            val months = ShadowPopupMenu.getLatestPopupMenu()
            val item = (0 until months.menu.size()).map { months.menu.getItem(it) }.first { it.title == month }
            shadowOf(months).onMenuItemClickListener.onMenuItemClick(item)
            sheet.binding.dayDateTimeBp.setText(day)
            sheet.binding.hourTimeBp.setText("07")
            sheet.binding.minuteTimeBp.setText("05")
            sheet.binding.addBtnBpValuesSheet.performClick()
            sheet.binding.saveButtonWeightAddBs.performClick()
        }
        // February 30 is refused by the date check even though the pressure values are now valid.
        pickDate("Feb", "30")
        assertEquals("Invalid day for February", ShadowToast.getTextOfLatestToast())
        assertNull(lastBloodPressure())

        // A valid reading, on today picked back with the time typed, is stored in HealthDB and
        // shown on the dashboard's card (the card shows today's readings).
        pickDate(DateUtils.getCurrentMonthShortName(), DateUtils.getTodayDayOfMonth())
        var stored: BloodPressureHistoryModel? = null
        // The save completes asynchronously, so the database is polled every 50 ms, up to 1200
        // times.
        repeat(1200) {
            stored = lastBloodPressure()
            if (stored != null) return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(120, stored?.sysBloodPressure)
        assertEquals(80, stored?.diaBloodPressure)
        assertEquals(70, stored?.pulse)
        // The stored time begins with the typed hour and minute, followed by a space.
        assertTrue(stored!!.bloodPressureSavedTime!!.startsWith("07:05 "))
        // Idle once more so that the dashboard's refresh after the save runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("120", activity.requireViewById<TextView>(R.id.sys_count_txt_health).text.toString())
        assertEquals("80", activity.requireViewById<TextView>(R.id.dys_count_txt_health).text.toString())
    }

    @Test
    fun sugarSheetRefusesAValueBelowOneThenStoresAndShowsTheReading() {
        val activity = openHealthTabAndTap(R.id.edit_btn_sugar_cl_health)
        val sheet = HomeActivity.sugarValuesSheet as SugarValuesSheet

        // 0.5 is below one and is expected to be refused with the toast checked below.
        sheet.binding.sugarValEText.setText("0.5")
        sheet.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Invalid Blood Sugar Value", ShadowToast.getTextOfLatestToast())

        sheet.binding.sugarValEText.setText("110")
        sheet.binding.saveButton.performClick()
        var stored: BloodSugarHistoryModel? = null
        // Each round reads the newest sugar row on a joined thread, and the wait ends once such a
        // row exists.
        waitForMain {
            thread { stored = HealthDB.getInstance(RuntimeEnvironment.getApplication()).bloodSugarDao().getLastBloodSugarValue() }.join()
            stored != null
        }
        // A zero delta asks for exactly 110.0.
        assertEquals(110.0, stored!!.bloodSugar!!, 0.0)
        // The card shows the stored value as a decimal, "110.0".
        assertEquals("110.0", activity.requireViewById<TextView>(R.id.sugar_count_txt_health).text.toString())
    }

    @Test
    fun weightChartAveragesItsRangeOverEveryDayOfIt() {
        // 72 kg on each of the last eight days: the default range (five days ago to today, six
        // days) averages 72.
        val day = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        thread {
            val weights = HealthDB.getInstance(RuntimeEnvironment.getApplication()).weightDao()
            (0..7).map { System.currentTimeMillis() - it * 86_400_000L }
                .forEach { weights.insert(WeightHistoryModel(day.format(it), "72", timeStamp = it, uniqueTimeStamp = it)) }
        }.join()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.health_menu
        shadowOf(Looper.getMainLooper()).idle()
        val average = activity.requireViewById<TextView>(R.id.avg_count_txt_health)
        // The average reads "0" until the stored weights have loaded.
        waitForMain { average.text.toString() != "0" }
        // The average is shown with two decimals, as "72.00".
        assertEquals("72.00", average.text.toString())
    }
}
