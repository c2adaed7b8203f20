/*
 * Seeds the steps database with two days of the current week, opens HomeActivity under
 * Robolectric, adds MonthlyReportsFragment and checks the totals and bar charts built from those
 * two rows. Both tests share openMonthlyWithTwoDays and wait on the main looper until the
 * asynchronously loaded total shows 5000. The expected numbers come from the two rows: 2000 + 3000
 * steps and 80 + 120 calories.
 */
package app.reports

import android.widget.TextView
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.charts.BarChart
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.concurrent.thread
import kotlin.jvm.internal.AppDateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(testutil.AppTestRunner::class)
class MonthlyReportsTest {

    /**
     * JUnit runs this after each test, so the databases this test used are closed before the next
     * test builds its own activity.
     */
    @After
    fun closeDatabases() = closeHomeDatabases()

    /** Two days under the keys the tab reads, each with the day's last running total, then the monthly page shown. */
    private fun openMonthlyWithTwoDays(): Pair<HomeActivity, MonthlyReportsFragment> {
        val days = AppDateUtils.getCurrentWeekDates()
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        // The inserts run on a separate thread, and join() waits for both of them, so the rows are
        // stored before the activity is built and first reads them.
        thread {
            dao.insertSteps(StepCountModel(2000, 1.4f, 80f, "20", hourOfDay = 9, date = days[0]))
            dao.insertSteps(StepCountModel(3000, 2.1f, 120f, "30", hourOfDay = 15, date = days[2]))
        }.join()
        // The theme is set on the activity instance before setup(), so the layouts inflated in
        // onCreate already have it.
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        val fragment = MonthlyReportsFragment()
        // commitNow adds the fragment right away, so its views exist when this helper returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The pager reloads a page when it becomes the visible one.
        fragment.setMenuVisibility(true)
        return activity to fragment
    }

    @Test
    fun monthlyTabSumsTheStoredDaysIntoItsWeekBarAndTotals() {
        val (activity, _) = openMonthlyWithTwoDays()
        val steps = activity.requireViewById<TextView>(R.id.text_total_steps)
        // The total is loaded asynchronously, so the test polls the main thread until it reaches
        // 2000 + 3000.
        waitForMain { steps.text == "5000" }
        assertEquals("200 cal", activity.requireViewById<TextView>(R.id.text_total_calories).text)
        val bars = activity.requireViewById<BarChart>(R.id.bar_chart_reports_monthly).barData.getDataSetByIndex(0)
        // Both days fall in the current week, so the bar at x = 0 (the first week) holds the full
        // 5000.
        assertEquals(5000f, bars.getEntryForXValue(0f).y)
        // The busiest day's hour (15) names the active hours.
        assertEquals("3:00 pm - 4:00 pm", activity.requireViewById<TextView>(R.id.text_active_hours).text)
    }

    @Test
    fun monthlyCaloriesChartHasOneBarAWeekHoldingTheWeeksSum() {
        val (activity, fragment) = openMonthlyWithTwoDays()
        waitForMain { activity.requireViewById<TextView>(R.id.text_total_steps).text == "5000" }

        // Calories chosen in the metric sheet: week 0 gets one bar of 80 + 120.
        fragment.rangeBinding.caloriesRadioBtn.performClick()
        // With calories chosen, the total reads 200, the sum of 80 and 120, without the " cal"
        // suffix shown in the first test.
        waitForMain { fragment.binding.textTotal.text == "200" }
        val bars = fragment.binding.barChartReportsMonthly.barData.getDataSetByIndex(0)
        // The filter keeps only the bars at x = 0, so a second bar for week 0 would add another
        // element and fail the check.
        assertEquals(listOf(200f), (0 until bars.entryCount).map { bars.getEntryForIndex(it) }.filter { it.x == 0f }.map { it.y })
    }
}
