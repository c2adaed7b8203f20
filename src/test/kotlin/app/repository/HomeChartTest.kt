/*
 * Tests BarChartManager and ChartLabelFormatter with the plain Robolectric runner and no app
 * database. The manager must build the chart's data with setUpBarChart before highlightStars can
 * mark entries; a call made before that has no effect. The formatter is built either from day
 * names plus an index, or from a map, which gives hour labels.
 */
package app.repository

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeChartTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun weeklyChartStarsTheDaysThatReachTheGoal() {
        val manager = BarChartManager(context, context.resources)
        val chart = BarChart(context)
        // Bar x values are the list indexes 0 to 3, one bar per day.
        val days = listOf(4000f, 10000f, 12000f, 9999f).mapIndexed { i, steps -> BarEntry(i.toFloat(), steps) }

        manager.setUpBarChart(chart, days)
        manager.setupDayChart(chart, chart.barData, listOf("Mon", "Tue", "Wed", "Thu"))
        manager.highlightStars(10000f)

        assertEquals(12000f, chart.axisLeft.A)
        // Against a goal of 10000, the 10000 and 12000 days are marked and 4000 and 9999 are not,
        // so reaching the goal exactly counts.
        assertEquals(listOf(false, true, true, false), days.map { it.d != null })
        // Measuring, laying out and drawing onto a bitmap runs the chart's rendering with the
        // marked entries, so the test also fails if drawing throws.
        chart.measure(800, 400)
        chart.layout(0, 0, 800, 400)
        chart.draw(Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun dayLabelsNameTodayAndHoursAreTwelveHourClock() {
        val today = SimpleDateFormat("EEE", Locale.ENGLISH).format(Calendar.getInstance().time)
        // Today's short English weekday name sits at index 0, so that label reads "Today"; x = 2
        // is past the two names and gives an empty label.
        val dayLabels = ChartLabelFormatter(listOf(today, "Xyz"), 0)
        assertEquals("Today", dayLabels.a(0f))
        assertEquals("Xyz", dayLabels.a(1f))
        assertEquals("", dayLabels.a(2f))

        val hours = ChartLabelFormatter(mapOf("0" to 1))
        // Hours 0 to 23 become twelve-hour labels: 0 gives "12 AM", 12 gives "12 PM", 13 gives "1
        // PM". 24 is out of range and gives an empty label.
        assertEquals(listOf("12 AM", "1 AM", "12 PM", "1 PM", ""), listOf(0f, 1f, 12f, 13f, 24f).map { hours.a(it) })
    }

    @Test
    fun noStarsBeforeAnyBarsAreSet() {
        val manager = BarChartManager(context, context.resources)
        // With no bars set yet, highlightStars returns without creating barDataSet.
        manager.highlightStars(1f)
        assertNull(manager.barDataSet)
        manager.setUpBarChart(BarChart(context), listOf(BarEntry(0f, 1f)))
        manager.highlightStars(1f)
        assertNotNull(manager.barDataSet!!.o[0].d)
        assertTrue(manager.barDataSet!!.k)
    }
}
