/*
 * Seeds today's hourly step rows, starts HomeActivity with the app theme, adds
 * BottomSheetFragment, and checks the daily tab's totals, chart and hour label. The stored values
 * are running totals, so each bar is the difference from the previous stored hour and the day's
 * total is the last value.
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
import kotlin.jvm.internal.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(testutil.AppTestRunner::class)
class DailyReportsTest {

    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun dailyTabChartsTodaysHoursWithTheDayTotals() {
        // Running totals of three hours of today, as the step service stores them.
        val today = "${DateUtils.getCurrentMonthShortName()} ${DateUtils.getTodayDayOfMonth()} ${DateUtils.getCurrentYear()}"
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        // The rows are written off the main thread, where Room allows blocking queries, and joined
        // before the activity starts, so they exist when the tab first loads.
        thread {
            listOf(8 to 1000, 9 to 2500, 11 to 4000).forEach { (hour, steps) ->
                dao.insertSteps(StepCountModel(steps, steps / 1000f, steps / 20f, "${steps / 100}", hourOfDay = hour, date = today))
            }
        }.join()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        // The theme is set on the activity before setup so that inflation finds the app's
        // attributes.
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BottomSheetFragment()).commitNow()

        val steps = activity.requireViewById<TextView>(R.id.steps_txt)
        waitForMain { steps.text == "4000" }
        // 200 cal is the last row's calories, 4000 / 20; the average below is 4000 / 3, which
        // shows as 1333 once non-digits are filtered out.
        assertEquals("200 cal", activity.requireViewById<TextView>(R.id.calories_txt).text)
        // Average over the three hours that have steps.
        assertEquals("1333", activity.requireViewById<TextView>(R.id.avg_count_txt).text.toString().filter { it.isDigit() })
        val bars = activity.requireViewById<BarChart>(R.id.bar_chart_reports_daily).barData.getDataSetByIndex(0)
        // Hour 9: 2500 - 1000 = 1500.
        assertEquals(1500f, bars.getEntryForXValue(9f).y)
        // Hour 10 has no row, so its bar is 0.
        assertEquals(0f, bars.getEntryForXValue(10f).y)
        // Hour 11: 4000 - 2500 = 1500, the difference from the last stored hour, not from hour 10.
        assertEquals(1500f, bars.getEntryForXValue(11f).y)
        // The day's last hour (11) names the time range.
        assertEquals("10:00 am - 11:00 am", activity.requireViewById<TextView>(R.id.hour_text).text)
    }

    @Test
    fun anEntryAtNoonNamesTheHourEndingAtNoon() {
        val today = "${DateUtils.getCurrentMonthShortName()} ${DateUtils.getTodayDayOfMonth()} ${DateUtils.getCurrentYear()}"
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        // A single row at hour 12 checks that the label switches from am to pm at noon.
        thread { dao.insertSteps(StepCountModel(1000, 1f, 50f, "10", hourOfDay = 12, date = today)) }.join()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BottomSheetFragment()).commitNow()

        val hour = activity.requireViewById<TextView>(R.id.hour_text)
        waitForMain { hour.text.isNotEmpty() }
        assertEquals("11:00 am - 12:00 pm", hour.text)
    }
}
