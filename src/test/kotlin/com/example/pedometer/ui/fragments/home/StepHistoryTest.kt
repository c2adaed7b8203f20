/*
 * Seeds the steps database, opens the home screen and walks through its history view: it checks
 * the weekly list, narrows it with the range sheet, then deletes one day. Four hourly rows are
 * inserted first: two for today and two for eight days back. The toolbar's more icon opens a
 * popup, and its history card shows the list. The range sheet is then filled in and saved, and the
 * selected day is deleted through the delete dialog. The database is then read again to see which
 * rows are left. Each step waits on the main looper before the next one reads the views.
 */
package com.example.pedometer.ui.fragments.home

import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import app.prefs.AppPreferences
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.activities.HomeActivity
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(testutil.AppTestRunner::class)
class StepHistoryTest {

    /** The databases are app-wide singletons: the test starts and ends on fresh ones. */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun historyFromHomeListsDaysByWeekFiltersARangeAndDeletesTheSelectedDay() {
        val app = RuntimeEnvironment.getApplication()
        // The preferences are created before the activity is built; the instance is not kept.
        AppPreferences(app)
        // The pattern gives three space-separated parts (month abbreviation, two-digit day, year),
        // which the split below relies on.
        val day = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        val now = System.currentTimeMillis()
        // 8 × 86,400,000 ms is eight days back, more than a week, so the two days always land in
        // different weekly groups.
        val lastWeek = now - 8 * 86_400_000L
        val dao = StepsDB.getDatabase(app).stepsDao()
        // The hour rows hold the day's running total: the day shows its highest.
        thread {
            dao.insertSteps(StepCountModel(3000, 2f, 120f, "1800", hourOfDay = 9, date = day.format(now), uniqueTimeStamp = now))
            dao.insertSteps(StepCountModel(4000, 3f, 160f, "2400", hourOfDay = 10, date = day.format(now), uniqueTimeStamp = now))
            // 2500 at hour 8 beats 1000 at hour 7, so 2500 is the value this day shows.
            dao.insertSteps(StepCountModel(1000, 1f, 40f, "600", hourOfDay = 7, date = day.format(lastWeek), uniqueTimeStamp = lastWeek))
            dao.insertSteps(StepCountModel(2500, 2f, 100f, "1500", hourOfDay = 8, date = day.format(lastWeek), uniqueTimeStamp = lastWeek))
        }.join()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        // The theme is set before setup so the views inflate with the app's theme attributes.
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        // Lets delayed main-looper work of up to two seconds run before the toolbar is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.requireViewById<View>(R.id.more_icon_toolbar_home).performClick()
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.history_card_popup).performClick()

        // The safe calls are needed because the list or its adapter may not exist yet on the first
        // checks.
        waitForMain { activity.findViewById<ExpandableListView>(R.id.steps_history_el)?.expandableListAdapter?.groupCount == 2 }
        val list = activity.requireViewById<ExpandableListView>(R.id.steps_history_el)
        val adapter = list.expandableListAdapter
        // Newest week first, one row a day.
        assertEquals(2, adapter.groupCount)
        // Today's child holds 4000, the larger of its 3000 and 4000 rows.
        assertEquals(4000, (adapter.getChild(0, 0) as StepCountModel).stepsTaken)
        assertEquals(2500, (adapter.getChild(1, 0) as StepCountModel).stepsTaken)

        // The range sheet narrows the list to last week's day.
        activity.requireViewById<View>(R.id.range_constraint_history).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        // The start year's popup sets the start year, not the end year.
        val endYear = sheet.findViewById<TextView>(R.id.end_tm_am_pm_bs)!!.text.toString()
        sheet.findViewById<View>(R.id.am_pm_bs)!!.performClick()
        val years = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is invoked directly with item_22, which the next line expects to show as
        // "2022".
        shadowOf(years).onMenuItemClickListener.onMenuItemClick(years.menu.findItem(R.id.item_22))
        assertEquals("2022", sheet.findViewById<TextView>(R.id.start_time_am_pm_bs)!!.text.toString())
        assertEquals(endYear, sheet.findViewById<TextView>(R.id.end_tm_am_pm_bs)!!.text.toString())
        // The formatted date splits into month, day and year, which are written straight into the
        // sheet's fields.
        val (month, dayOfMonth, year) = day.format(lastWeek).split(" ")
        sheet.findViewById<TextView>(R.id.start_day_range)!!.text = dayOfMonth
        sheet.findViewById<TextView>(R.id.start_month_range)!!.text = month
        sheet.findViewById<TextView>(R.id.start_time_am_pm_bs)!!.text = year
        sheet.findViewById<TextView>(R.id.end_day_range)!!.text = dayOfMonth
        sheet.findViewById<TextView>(R.id.end_month_range)!!.text = month
        sheet.findViewById<TextView>(R.id.end_tm_am_pm_bs)!!.text = year
        sheet.findViewById<View>(R.id.save_button_time_bs)!!.performClick()
        waitForMain { list.expandableListAdapter.groupCount == 1 }
        assertEquals("${day.format(lastWeek)} - ${day.format(lastWeek)}", activity.requireViewById<TextView>(R.id.range_txt_history).text)
        assertEquals(listOf(2500), (0 until list.expandableListAdapter.getChildrenCount(0)).map { (list.expandableListAdapter.getChild(0, it) as StepCountModel).stepsTaken })
        // The range keeps the day's highest running totals, as the full list does.
        val shown = list.expandableListAdapter.getChild(0, 0) as StepCountModel
        // The stored "1500" comes back as "25m 0s": 1500 / 60 is 25 minutes with 0 left over.
        assertEquals(listOf<Any>(2f, 100f, "25m 0s"), listOf(shown.distanceCovered, shown.caloriesBurnt, shown.timeTravelled))

        // A long press selects that day; the delete button's dialog removes its rows.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.current_day_txt)?.text == day.format(lastWeek) }
        // The row is found by the date text on its day label.
        row.performLongClick()
        activity.requireViewById<View>(R.id.delete_btn_history).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_button_delete_dialog)!!.performClick()

        var left = emptyList<StepCountModel>()
        // Each poll reads the database on a fresh thread and joins it before checking the count.
        waitForMain { thread { left = dao.getAllSteps() }.join(); left.size == 2 }
        // Only today's two rows remain, in insertion order.
        assertEquals(listOf(3000, 4000), left.map { it.stepsTaken })
        // The range still covers only the deleted day, so no group is left.
        waitForMain { list.expandableListAdapter.groupCount == 0 }
        assertEquals(0, list.expandableListAdapter.groupCount)
    }
}
