/*
 * Fills a report sheet's bar chart and summary texts from totals the fragment has accumulated,
 * then clears those totals. update first sets up the chart and its marker. It then writes the four
 * common values for steps, calories, distance and time. Last, it fills the total and average
 * fields for the one metric named by metricType. Each average divides a fragment total by the
 * number of groupedEntries, and because the totals are zeroed at the end, update must run once per
 * accumulation.
 */
package app.reports

import com.github.mikephil.charting.data.BarEntry
import kotlin.jvm.internal.DateUtils
import java.util.Locale

class ChartStatsUpdater(
    val fragment: BottomSheetFragment,
    val entries: List<BarEntry>,
    val groupedEntries: Map<Float, Float>,
    val metricType: String
) {

    fun update() {
        fragment.binding.barChartReportsDaily.setDrawMarkers(true)
        val chartManager = fragment.barChartManager
        val barChart = fragment.binding.barChartReportsDaily
        // barData is read only after setUpBarChart has run on this chart, so the map chart setup
        // gets whatever data that call left in place.
        chartManager.setUpBarChart(barChart, entries)
        val dataManager = fragment.barChartManager
        val barChartReportsDaily = fragment.binding.barChartReportsDaily
        val barData = fragment.binding.barChartReportsDaily.barData
        // Erased generics: setupMapChart reads only the map's size.
        @Suppress("UNCHECKED_CAST")
        dataManager.setupMapChart(barChartReportsDaily, barData, groupedEntries as Map<String, Int>)
        // tabView is linked to the chart before it is installed as the chart's marker; markers
        // were switched on at the start of update.
        fragment.tabView.setChartView(fragment.binding.barChartReportsDaily)
        fragment.binding.barChartReportsDaily.marker = fragment.tabView
        val steps = fragment.binding.stepsTxt
        val totalSteps = fragment.totalSteps
        steps.text = totalSteps.toString()
        val calories = fragment.binding.caloriesTxt
        // toInt truncates, so 350.9 calories is shown as 350 cal.
        val totalCalories = fragment.totalCalories.toInt()
        val string = totalCalories
            .toString()
        val concat = "$string cal"
        calories.text = concat
        val distanceTxt = fragment.binding.distanceTxt
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so 3.456
        // is shown as 3.46 km.
        val locale = Locale.ENGLISH
        val distance = String.format(locale, "%.2f", fragment.totalDistance)
        val concat2 = distance
            .plus(" km")
        distanceTxt.text = concat2
        val timeTxt = fragment.binding.timeTxt
        val duration = fragment.formatDuration(fragment.totalTime)
        timeTxt.text = duration
        // Any other metricType leaves the total and average fields with their earlier text.
        when (metricType) {
            "steps" -> {
                val totalCountTxt = fragment.binding.totalCountTxt
                totalCountTxt.text = DateUtils.formatCount(fragment.totalSteps)
                val avgCountTxt = fragment.binding.avgCountTxt
                val stepsTotal = fragment.totalSteps
                // This is integer division: 7000 steps over 3 groups gives 2333. An empty
                // groupedEntries throws ArithmeticException here.
                val stepsAverage = stepsTotal /
                        groupedEntries.size
                avgCountTxt.text = DateUtils.formatCount(stepsAverage)
            }

            "calories" -> {
                val totalCountTxt = fragment.binding.totalCountTxt
                val caloriesTotal = fragment.totalCalories
                    .toInt()
                val string2 = caloriesTotal.toString()
                totalCountTxt.text = string2
                val avgCountTxt = fragment.binding.avgCountTxt
                // This is float division: 350.5 over 7 gives about 50.07. With no groups the
                // result prints as Infinity or NaN instead of throwing.
                val caloriesAverage = fragment.totalCalories /
                        groupedEntries.size
                val averageText = String.format(locale, "%.2f", caloriesAverage)
                avgCountTxt.text = averageText
            }

            "distance" -> {
                val totalCountTxt = fragment.binding.totalCountTxt
                val distanceTotal = fragment.totalDistance
                val totalText = String.format(locale, "%.2f", distanceTotal)
                val concat3 = totalText
                    .plus(" km")
                totalCountTxt.text = concat3
                val avgCountTxt = fragment.binding.avgCountTxt
                val distanceAverage = fragment.totalDistance /
                        groupedEntries.size
                val averageText = String.format(locale, "%.2f", distanceAverage)
                val concat4 = averageText
                    .plus(" km")
                avgCountTxt.text = concat4
            }

            "time" -> {
                val totalCountTxt = fragment.binding.totalCountTxt
                val timeTotal = fragment.totalTime
                val duration2 = fragment.formatDuration(timeTotal)
                totalCountTxt.text = duration2
                val avgCountTxt = fragment.binding.avgCountTxt
                // totalTime is integral, so the average is truncated before formatting, and an
                // empty groupedEntries throws.
                val timeAverage = timeTotal /
                        groupedEntries.size
                val duration3 = fragment.formatDuration(timeAverage)
                avgCountTxt.text = duration3
            }

            else -> {}
        }
        // The totals are reset after every display, so a second update with no new accumulation
        // shows zeros.
        fragment.totalSteps = 0
        fragment.totalCalories = 0.0f
        fragment.totalDistance = 0.0f
        fragment.totalTime = 0
    }

}
