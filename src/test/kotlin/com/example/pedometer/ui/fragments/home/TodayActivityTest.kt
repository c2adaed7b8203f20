package com.example.pedometer.ui.fragments.home

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.fragments.openHomeGraphAt
import com.github.mikephil.charting.charts.BarChart
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.jvm.internal.b_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(testutil.AppTestRunner::class)
class TodayActivityTest {

    @Test
    fun hourlyStepsOfTodayAreChartedWithTheirTotalAndAverage() {
        // Running totals of three hours, stored as the step service stores them.
        val today = "${DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths[Calendar.getInstance()[Calendar.MONTH]]} ${b_2.q()} ${b_2.t()}"
        val dao = StepsDB.getDatabase(RuntimeEnvironment.getApplication()).stepsDao()
        thread {
            listOf(8 to 1000, 9 to 2500, 10 to 4000).forEach { (hour, steps) ->
                dao.insertSteps(StepCountModel(steps, steps / 1000f, steps / 20f, "${steps / 100}", hourOfDay = hour, date = today))
            }
        }.join()

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
        controller.setup()
        activity.openHomeGraphAt(R.id.todayActivityFragment)

        val total = activity.requireViewById<TextView>(R.id.total_count_txt_ta)
        repeat(1200) {
            if (total.text == "4000") return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("4000", total.text)
        assertEquals("1333", activity.requireViewById<TextView>(R.id.avg_count_txt_ta).text)
        val bars = activity.requireViewById<BarChart>(R.id.bar_chart_ta).barData.getDataSetByIndex(0)
        assertEquals(1500f, bars.getEntryForXValue(9f).y)
    }
}
