/*
 * Draws the health bar chart for a date range. The resource helper sets up the bars, then one "Mon
 * dd" label is built for each day from start to end. The chart's marker is attached, and the
 * average over days is shown in avgCountTxtHealth. lastDiastolic serves as a running total that
 * this call consumes and then resets.
 */
package app.history

import android.util.Log
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.github.mikephil.charting.data.BarEntry
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

suspend fun rangeChartCoroutine(fragment: HealthFragment, barEntries: List<BarEntry>, start: String, end: String, days:Int) {
    fragment.resourceHelper.setUpBarChart(fragment.binding.barChartHealth, barEntries)
    // Prepare day & month strings
    val startDate = fragment.parseDate(start)
    val endDate = fragment.parseDate(end)
    val calendar = Calendar.getInstance()
    val calendarMonths = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths
    val dayLabels = mutableListOf<String>()

    startDate?.let {
        endDate?.let {
            var current = startDate
            calendar.time = current

            // The end date is inclusive: Jan 30 to Feb 2 yields Jan 30, Jan 31, Feb 01 and Feb 02.
            // If either date fails to parse, no labels are built.
            while (!calendar.time.after(endDate)) {
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val monthStr = calendarMonths[calendar.get(Calendar.MONTH)]
                val labelday = SimpleDateFormat("dd", Locale.ENGLISH).format(calendar.time)
                dayLabels.add("$monthStr $labelday")
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }
    // Set up the day chart
    fragment.resourceHelper.setupDayChart(fragment.binding.barChartHealth, fragment.binding.barChartHealth.barData, dayLabels)
    // Setup marker
    fragment.binding.barChartHealth.setDrawMarkers(true)
    fragment.weightChart?.chartView = fragment.binding.barChartHealth
    fragment.binding.barChartHealth.marker = fragment.weightChart
    // For example, a lastDiastolic of 210.0 over 7 days gives 30.00. When days is 0 the result is
    // NaN or infinite, and the raw lastDiastolic text is shown instead.
    fragment.lastSystolic = fragment.lastDiastolic / days
    Log.i("health", "getRangeChartData: averageWeightForRange: ${fragment.lastSystolic}")
    val avg = if (fragment.lastSystolic.isNaN()||fragment.lastSystolic.isInfinite()) fragment.lastDiastolic.toString()
    else "%.2f".format(Locale.ENGLISH, fragment.lastSystolic)
    fragment.binding.avgCountTxtHealth.text = avg
    // Reset here so the next range starts its total from zero.
    fragment.lastDiastolic = 0.0
}
