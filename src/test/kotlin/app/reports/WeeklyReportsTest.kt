/*
 * Tests the weekly reports fragment on its own, added straight into HomeActivity's content view,
 * against rows written into the steps store. It checks the week's total, calories and daily
 * average, one bar for each weekday, and the time range of the busiest day. The @After hook closes
 * the StepsDB singleton and clears its instance, so the next getDatabase call opens a new one.
 */
package app.reports

import android.widget.TextView
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.waitForMain
import com.github.mikephil.charting.charts.BarChart
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.concurrent.thread
import kotlin.jvm.internal.WeekUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(testutil.AppTestRunner::class)
class WeeklyReportsTest {

    @After
    fun closeDatabase() {
        // Clearing instance after close keeps later tests from getting a closed database back from
        // getDatabase.
        StepsDB.instance?.close()
        StepsDB.instance = null
    }

    @Test
    fun weeklyTabChartsEachDayOfTheWeekAndTotalsTheWeek() {
        // Two days of the week that starts on Monday (the default starting day), each with an
        // earlier hour's row and the day's last running total, as the step service stores them.
        val week = WeekUtils.weekDays(2)
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        thread {
            // For week[0] only the later running total counts (3000, not 1000 + 3000), so the week
            // totals 3000 + 5000 = 8000 steps and 120 + 200 = 320 calories.
            dao.insertSteps(StepCountModel(1000, 0.7f, 40f, "10", hourOfDay = 9, date = week[0]))
            dao.insertSteps(StepCountModel(3000, 2.1f, 120f, "30", hourOfDay = 15, date = week[0]))
            dao.insertSteps(StepCountModel(5000, 3.5f, 200f, "50", hourOfDay = 18, date = week[3]))
        }.join()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WeeklyReportsFragment()).commitNow()

        val steps = activity.requireViewById<TextView>(R.id.steps_txt_reports_weekly)
        // waitForMain polls because the fragment loads the week asynchronously after commitNow.
        waitForMain { steps.text == "8000" }
        assertEquals("320 cal", activity.requireViewById<TextView>(R.id.calories_txt_reports_weekly).text)
        // Daily average over the seven days, whole steps.
        assertEquals("1142", activity.requireViewById<TextView>(R.id.avg_count_txt_reports_weekly).text.toString().filter { it.isDigit() })
        val bars = activity.requireViewById<BarChart>(R.id.bar_chart_reports_weekly).barData.getDataSetByIndex(0)
        assertEquals(3000f, bars.getEntryForXValue(0f).y)
        assertEquals(5000f, bars.getEntryForXValue(3f).y)
        // A weekday with no rows still has a bar, at height zero.
        assertEquals(0f, bars.getEntryForXValue(1f).y)
        // The busiest day's last hour (18) names the time range.
        assertEquals("6:00 pm to 7:00 pm", activity.requireViewById<TextView>(R.id.tv_time_range).text)
    }
}
