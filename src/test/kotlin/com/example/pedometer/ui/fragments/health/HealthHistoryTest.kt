package com.example.pedometer.ui.fragments.health

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.history.BpHistoryFragment
import com.example.pedometer.bottomsheets.BPValuesSheet
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.waitForMain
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

@RunWith(testutil.AppTestRunner::class)
class HealthHistoryTest {

    @After
    fun clearStatics() {
        HomeActivity.bpValueSheet = null
        BpHistoryFragment.adapter = null
        HealthDB.instance?.close()
        HealthDB.instance = null
        closeHomeDatabases()
    }

    private fun db() = HealthDB.getInstance(RuntimeEnvironment.getApplication())

    private fun storedBloodPressures(): List<BloodPressureHistoryModel> {
        var all: List<BloodPressureHistoryModel> = emptyList()
        thread { all = db().bloodPressureDao().getAllBp() }.join()
        return all
    }

    private fun store(date: String, systolic: Int) {
        val millis = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(date)!!.time
        thread {
            db().bloodPressureDao().insert(
                BloodPressureHistoryModel(date, systolic, 80, 70, "mmHg", "10:00 AM", millis, millis)
            )
        }.join()
    }

    private fun startOnHealthTab(): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.navController.navigate(R.id.health_menu)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens health history from the dashboard's history button and chooses its blood-pressure tab. */
    private fun openBloodPressureHistory(activity: HomeActivity): HealthHistoryFragment {
        activity.requireViewById<View>(R.id.history_cl_health).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val history = activity.currentScreen() as HealthHistoryFragment
        history.requireView().requireViewById<TabLayout>(R.id.tabLayout_health_history).getTabAt(2)!!.select()
        // The pager scrolls to the tab frame by frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitForMain { BpHistoryFragment.adapter != null }
        return history
    }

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
        waitForMain { storedBloodPressures().isNotEmpty() }
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        openBloodPressureHistory(activity)

        assertEquals(listOf<Int?>(125), shownSystolics())
        val adapter = BpHistoryFragment.adapter!!
        val row = adapter.getChildView(0, 0, true, null, FrameLayout(activity))
        assertEquals("125", row.requireViewById<TextView>(R.id.bp_history_sys_txt).text.toString())
        assertEquals("82", row.requireViewById<TextView>(R.id.bp_history_dia_txt).text.toString())
    }

    @Test
    fun deleteConfirmedInTheDialogRemovesTheLongPressedReading() {
        store("Jan 05 2026", 120)
        store("Jan 06 2026", 130)
        val activity = startOnHealthTab()
        val history = openBloodPressureHistory(activity)
        val adapter = BpHistoryFragment.adapter!!
        val deleteButton = history.requireView().requireViewById<View>(R.id.delete_btn_health_history)

        // A long press starts selection mode on the 130 reading and shows the delete button.
        val rows = (0 until adapter.getChildrenCount(0)).map { adapter.getChildView(0, it, false, null, FrameLayout(activity)) }
        val row130 = rows.first { it.requireViewById<TextView>(R.id.bp_history_sys_txt).text.toString() == "130" }
        row130.requireViewById<View>(R.id.bp_history_content).performLongClick()
        assertEquals(View.VISIBLE, deleteButton.visibility)

        deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.delete_button_delete_dialog).performClick()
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

        activity.supportFragmentManager.fragments.filterIsInstance<BpHistoryFragment>().single().binding.rootView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.requireViewById<TextView>(R.id.start_month_range).text = "Jan"
        sheet.requireViewById<TextView>(R.id.start_day_range).text = "01"
        sheet.requireViewById<TextView>(R.id.start_time_am_pm_bs).text = "2026"
        sheet.requireViewById<TextView>(R.id.end_month_range).text = "Jan"
        sheet.requireViewById<TextView>(R.id.end_day_range).text = "31"
        sheet.requireViewById<TextView>(R.id.end_tm_am_pm_bs).text = "2026"
        sheet.requireViewById<View>(R.id.save_button_time_bs).performClick()
        waitForMain { shownSystolics() == listOf<Int?>(120) }

        assertEquals(listOf<Int?>(120), shownSystolics())
        assertTrue(history.requireView().requireViewById<ViewPager2>(R.id.viewPager_health_history).currentItem == 2)
    }
}
