/*
 * Checks the today-activity screen reached from the home distance card. Three hours of running
 * totals go into the steps database before the activity is built, so the first load already sees
 * them. The screen's total, average and hourly bar chart are read for steps. Then the metric sheet
 * switches the same chart and total to distance.
 */
package com.example.pedometer.ui.fragments.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.prefs.AppPreferences
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.waitForMain
import com.github.mikephil.charting.charts.BarChart
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.DateFormatSymbols
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.jvm.internal.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(testutil.AppTestRunner::class)
class TodayActivityTest {

    /** The databases are app-wide singletons: the test starts and ends on fresh ones. */
    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun distanceCardOpensTodaysHourlyChartAndTheSheetSwitchesItsMetric() {
        // Running totals of three hours, stored as the step service stores them.
        val app = RuntimeEnvironment.getApplication()
        AppPreferences(app)
        // Built as English short month, day and year, to match the date the screen looks up for
        // today.
        val today = "${DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths[Calendar.getInstance()[Calendar.MONTH]]} ${DateUtils.getTodayDayOfMonth()} ${DateUtils.getCurrentYear()}"
        val dao = StepsDB.getDatabase(app).stepsDao()
        thread {
            // Distance is steps / 1000 km and calories steps / 20, so hour 9 stores 2500 steps,
            // 2.5 km and 125.
            listOf(8 to 1000, 9 to 2500, 10 to 4000).forEach { (hour, steps) ->
                dao.insertSteps(StepCountModel(steps, steps / 1000f, steps / 20f, "${steps / 100}", hourOfDay = hour, date = today))
            }
        }.join()

        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        // Home's cards take clicks a second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.requireViewById<View>(R.id.distance_card).performClick()
        // The screen loads after the click returns, hence the wait on the current screen and then
        // on the total.
        waitForMain { activity.currentScreen() is TodayActivityFragment }

        // Steps first: the hour's bar is the change of the running total.
        val total = activity.requireViewById<TextView>(R.id.total_count_txt_ta)
        waitForMain { total.text == "4000" }
        // Hourly bars are 1000, 1500 and 1500, summing to 4000 over three hours: 4000 / 3 =
        // 1333.33, shown as 1333.
        assertEquals("1333", activity.requireViewById<TextView>(R.id.avg_count_txt_ta).text)
        val chart = activity.requireViewById<BarChart>(R.id.bar_chart_ta)
        // Hour 9's bar is 2500 − 1000 = 1500.
        assertEquals(1500f, chart.barData.getDataSetByIndex(0).getEntryForXValue(9f).y)

        // The metric sheet's distance button charts the hours' kilometres instead.
        activity.requireViewById<View>(R.id.achievements_constraint_ta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling above lets the metric sheet show, so it is the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.distance_radio_btn)!!.performClick()
        // Hour 9 in distance is 2.5 − 1.0 = 1.5 km.
        waitForMain { chart.barData?.getDataSetByIndex(0)?.getEntryForXValue(9f)?.y == 1.5f }
        assertEquals(1.5f, chart.barData.getDataSetByIndex(0).getEntryForXValue(9f).y)
        assertEquals(app.getString(R.string.distance), activity.requireViewById<TextView>(R.id.today_activity_spinner).text)
        // The rows are running totals: the day walked 4 km, not 1 + 2.5 + 4.
        assertEquals("4.00 km", total.text)
    }
}
