/*
 * Exercises the health history screen's four tabs together with the dashboard sheets that feed
 * them. Rows are either saved through the real sheets or inserted straight into HealthDB's
 * blood-pressure table by store. Then history is opened from the dashboard, and the tab's adapter,
 * published in a static field of its fragment, is read to see what is listed. Every DAO call runs
 * on a joined helper thread. The static adapters, sheets and databases are all cleared after each
 * test so nothing carries over between tests.
 */
package com.example.pedometer.ui.fragments.health

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.history.BmiHistoryFragment
import app.history.BpHistoryFragment
import app.history.SugarHistoryFragment
import app.history.WeightFragment
import com.example.pedometer.bottomsheets.AddWeightSheet
import com.example.pedometer.bottomsheets.BPValuesSheet
import com.example.pedometer.bottomsheets.SugarValuesSheet
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.waitForMain
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.tabs.TabLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(testutil.AppTestRunner::class)
class HealthHistoryTest {

    @After
    fun clearStatics() {
        HomeActivity.bpValueSheet = null
        BpHistoryFragment.adapter = null
        BmiHistoryFragment.historyAdapter = null
        WeightFragment.weightAdapter = null
        SugarHistoryFragment.sugarAdapter = null
        HomeActivity.addWeightSheet = null
        HomeActivity.sugarValuesSheet = null
        HealthDB.instance?.close()
        HealthDB.instance = null
        closeHomeDatabases()
    }

    /**
     * Looks the database up through getInstance on every call, so a call made after clearStatics
     * does not reuse the closed instance.
     */
    private fun db() = HealthDB.getInstance(RuntimeEnvironment.getApplication())

    /**
     * The list is written by the helper thread and read only after join, which makes the write
     * visible here; it is empty when nothing is stored.
     */
    private fun storedBloodPressures(): List<BloodPressureHistoryModel> {
        var all: List<BloodPressureHistoryModel> = emptyList()
        thread { all = db().bloodPressureDao().getAllBp() }.join()
        return all
    }

    private fun store(date: String, systolic: Int) {
        // Locale.ENGLISH makes the month abbreviation parse the same under any default locale. The
        // parsed epoch millis at that day's midnight fill both timestamp fields of the row.
        val millis = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(date)!!.time
        thread {
            // Every row gets the same values apart from the date, the systolic value and the
            // timestamps, so the tests tell readings apart by systolic alone.
            db().bloodPressureDao().insert(
                BloodPressureHistoryModel(date, systolic, 80, 70, "mmHg", "10:00 AM", millis, millis)
            )
        }.join()
    }

    /**
     * setup takes the activity through create, start and resume before the bottom navigation
     * switches to the health tab.
     */
    private fun startOnHealthTab(): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.binding.bottomNavigation.selectedItemId = R.id.health_menu
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens health history from the dashboard's history button and chooses its blood-pressure tab. */
    private fun openBloodPressureHistory(activity: HomeActivity): HealthHistoryFragment {
        activity.requireViewById<View>(R.id.history_cl_health).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The history button must have navigated to HealthHistoryFragment; the cast fails the test
        // otherwise.
        val history = activity.currentScreen() as HealthHistoryFragment
        // Index 2 is the blood-pressure tab.
        history.requireView().requireViewById<TabLayout>(R.id.tabLayout_health_history).getTabAt(2)!!.select()
        // The pager scrolls to the tab frame by frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // clearStatics resets this field after every test, so a non-null value can only come from
        // this test's blood-pressure page having built its list.
        waitForMain { BpHistoryFragment.adapter != null }
        return history
    }

    /** Waits until [stored] (a DAO read, off the main thread as Room requires) finds a row. */
    private fun waitStored(stored: () -> Any?) = waitForMain { var s: Any? = null; thread { s = stored() }.join(); s != null }

    /**
     * Flattens the adapter's grouped child map into systolic values in the map's iteration order,
     * and casts every child to a blood-pressure row.
     */
    private fun shownSystolics(): List<Int?> {
        val adapter = BpHistoryFragment.adapter!!
        return adapter.bpChildMap.values.flatten().map { (it as BloodPressureHistoryModel).sysBloodPressure }
    }

    @Test
    fun readingSavedInTheDashboardSheetShowsInItsHistoryTab() {
        val activity = startOnHealthTab()
        activity.requireViewById<View>(R.id.edit_btn_bp_cl_health).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = HomeActivity.bpValueSheet as BPValuesSheet
        sheet.binding.systolicValETxt.setText("125")
        sheet.binding.diaValETxt.setText("82")
        sheet.binding.pulseValETxt.setText("71")
        sheet.binding.saveButtonWeightAddBs.performClick()
        // The save runs in the background, so the test waits for the row before it dismisses the
        // sheet and moves on.
        waitForMain { storedBloodPressures().isNotEmpty() }
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        openBloodPressureHistory(activity)

        // History must list exactly one reading, the one typed as 125.
        assertEquals(listOf<Int?>(125), shownSystolics())
        val adapter = BpHistoryFragment.adapter!!
        // Calls getChildView directly with a throwaway parent to inflate group 0, child 0 as the
        // list would, without laying out a real list view.
        val row = adapter.getChildView(0, 0, true, null, FrameLayout(activity))
        assertEquals("125", row.requireViewById<TextView>(R.id.bp_history_sys_txt).text.toString())
        assertEquals("82", row.requireViewById<TextView>(R.id.bp_history_dia_txt).text.toString())
    }

    @Test
    fun deleteConfirmedInTheDialogRemovesTheLongPressedReading() {
        // Both readings are stored before the activity starts, so the history page loads them when
        // it first opens.
        store("Jan 05 2026", 120)
        store("Jan 06 2026", 130)
        val activity = startOnHealthTab()
        val history = openBloodPressureHistory(activity)
        val adapter = BpHistoryFragment.adapter!!
        val deleteButton = history.requireView().requireViewById<View>(R.id.delete_btn_health_history)

        // A long press starts selection mode on the 130 reading and shows the delete button.
        val rows = (0 until adapter.getChildrenCount(0)).map { adapter.getChildView(0, it, false, null, FrameLayout(activity)) }
        // The row is picked by its systolic text rather than its position, so the check does not
        // depend on the order in which the adapter lists children.
        val row130 = rows.first { it.requireViewById<TextView>(R.id.bp_history_sys_txt).text.toString() == "130" }
        row130.requireViewById<View>(R.id.bp_history_content).performLongClick()
        assertEquals(View.VISIBLE, deleteButton.visibility)

        deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is the delete confirmation; its delete button carries out the removal.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.delete_button_delete_dialog).performClick()
        // Waits until both the table and the adapter reflect the delete, because the list
        // refreshes after the database change.
        waitForMain { storedBloodPressures().size == 1 && shownSystolics() == listOf<Int?>(120) }

        assertEquals(listOf<Int?>(120), storedBloodPressures().map { it.sysBloodPressure })
        assertEquals(listOf<Int?>(120), shownSystolics())
    }

    @Test
    fun rangeFilterShowsOnlyTheReadingsInsideTheChosenDates() {
        store("Jan 05 2026", 120)
        store("Mar 10 2026", 140)
        val activity = startOnHealthTab()
        val history = openBloodPressureHistory(activity)
        assertEquals(setOf<Int?>(120, 140), shownSystolics().toSet())

        // A click on the root view of the blood-pressure page opens the date-range sheet. single()
        // also requires exactly one such fragment to be attached.
        activity.supportFragmentManager.fragments.filterIsInstance<BpHistoryFragment>().single().binding.rootView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        // The range fields are filled as plain text: month, day and year for each end, with the
        // year going into the fields whose ids end in am_pm. The range covers only the first
        // reading's month.
        sheet.requireViewById<TextView>(R.id.start_month_range).text = "Jan"
        sheet.requireViewById<TextView>(R.id.start_day_range).text = "01"
        sheet.requireViewById<TextView>(R.id.start_time_am_pm_bs).text = "2026"
        sheet.requireViewById<TextView>(R.id.end_month_range).text = "Jan"
        sheet.requireViewById<TextView>(R.id.end_day_range).text = "31"
        sheet.requireViewById<TextView>(R.id.end_tm_am_pm_bs).text = "2026"
        sheet.requireViewById<View>(R.id.save_button_time_bs).performClick()
        // Only the 120 reading falls inside the chosen month, so the 140 reading must drop out of
        // the list.
        waitForMain { shownSystolics() == listOf<Int?>(120) }

        assertEquals(listOf<Int?>(120), shownSystolics())
        // Filtering must leave the pager on the blood-pressure page.
        assertTrue(history.requireView().requireViewById<ViewPager2>(R.id.viewPager_health_history).currentItem == 2)
    }

    @Test
    fun weightBmiAndSugarReadingsSavedInTheirSheetsShowOnTheDashboardAndInTheirHistoryTabs() {
        val activity = startOnHealthTab()
        // Sheet buttons ignore taps in the first second after boot (their debounce).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Weight: 0 is refused, 72 kg is stored and shown on the weight card.
        activity.requireViewById<View>(R.id.add_weight_cl_health).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val weightSheet = HomeActivity.addWeightSheet as AddWeightSheet
        // A weight of 0 is refused before any save is attempted.
        weightSheet.binding.weightValETxt.setText("0")
        weightSheet.binding.addBtnAddWeightSheet.performClick()
        assertEquals("Please enter a valid weight", ShadowToast.getTextOfLatestToast())
        weightSheet.binding.weightValETxt.setText("72")
        weightSheet.binding.addBtnAddWeightSheet.performClick()
        waitStored { db().weightDao().getLastWeightValue() }
        // The weight card shows the value without a decimal part.
        waitForMain { activity.requireViewById<TextView>(R.id.total_count_txt_health).text.toString() == "72" }

        // BMI: a height under 54 cm is refused; 80 kg at 200 cm gives 20.0 on the BMI card.
        val health = activity.currentScreen() as HealthFragment
        activity.requireViewById<View>(R.id.edit_btn_bmi_cl_health).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The BMI sheet is reached through HealthFragment's bmiValuesSheet property, not through a
        // static on HomeActivity like the other sheets.
        health.bmiValuesSheet.weightInput.setText("80")
        health.bmiValuesSheet.heightCmInput.setText("20")
        health.bmiValuesSheet.addButton.performClick()
        assertEquals("Please enter a valid value", ShadowToast.getTextOfLatestToast())
        health.bmiValuesSheet.heightCmInput.setText("200")
        // Idling two seconds lets the add button's debounce run out after the refused tap, so the
        // next tap is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        health.bmiValuesSheet.addButton.performClick()
        waitStored { db().bmiDao().getLastBmiValue() }
        // 80 kg divided by 2.00 m squared (4.00) gives 20.0.
        assertEquals("20.0", activity.requireViewById<TextView>(R.id.bmi_count_txt_health).text.toString())

        // Sugar: 95 is stored.
        activity.requireViewById<View>(R.id.edit_btn_sugar_cl_health).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sugarSheet = HomeActivity.sugarValuesSheet as SugarValuesSheet
        sugarSheet.binding.sugarValEText.setText("95")
        sugarSheet.binding.saveButton.performClick()
        waitStored { db().bloodSugarDao().getLastBloodSugarValue() }
        // The sheet is dismissed after its row is stored, before the history button on the
        // dashboard is tapped.
        sugarSheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // Each reading shows in its own history tab (BMI 0, weight 1, sugar 3).
        activity.requireViewById<View>(R.id.history_cl_health).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = (activity.currentScreen() as HealthHistoryFragment).requireView().requireViewById<TabLayout>(R.id.tabLayout_health_history)
        // Pairs each tab index with a lambda over that tab's static adapter map. Because rows is a
        // lambda, the field is read again after the tab has been selected and its page has loaded.
        val shown = listOf(
            0 to { BmiHistoryFragment.historyAdapter?.bmiChildMap },
            1 to { WeightFragment.weightAdapter?.weightChildMap },
            3 to { SugarHistoryFragment.sugarAdapter?.bloodSugarChildMap },
        ).map { (tab, rows) ->
            tabs.getTabAt(tab)!!.select()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            waitForMain { rows()?.isNotEmpty() == true }
            // BMI and weight rows already hold text, while sugar holds a double that prints as
            // "95.0", so all three lists compare as strings.
            rows()!!.values.flatten().map {
                when (it) {
                    is BmiHistoryModel -> it.bmi
                    is WeightHistoryModel -> it.weight
                    else -> (it as BloodSugarHistoryModel).bloodSugar.toString()
                }
            }
        }
        assertEquals(listOf(listOf("20.0"), listOf("72"), listOf("95.0")), shown)

        // Back on the dashboard, its weight chart (its default range ends today) has today's bar.
        activity.requireViewById<View>(R.id.back_btn_health_history).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chart = activity.requireViewById<BarChart>(R.id.bar_chart_health)
        // getEntryForXValue at entryCount minus one picks the last bar, which must hold the 72 kg
        // saved earlier.
        waitForMain { chart.barData?.getDataSetByIndex(0)?.run { getEntryForXValue(getEntryCount() - 1f).y } == 72f }
    }
}
