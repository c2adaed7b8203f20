/*
 * Fills the range report screen from a list of day keys. It first finds the largest
 * most-active-time value across the days. Then, for the chosen metric, it turns each day's record
 * into one chart bar while summing steps, calories, distance and digit-only time into
 * savedDayIndex, savedMinSteps, savedMaxSteps and savedGoalCount. All view work then runs on the
 * main dispatcher: the chart is configured, the active-hour window is written, totals and per-day
 * averages are shown, and the four totals are reset.
 */
package app.reports

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.repository.WeekAxisRenderer
import app.ui.core.StringFormatter
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * daysDataListLastIndex must not exceed daysDataList.lastIndex or the indexing throws; barEntries
 * is only appended to, and selected must be one of the four handled strings, since any other value
 * adds no bars and leaves valueText and averageText unchanged.
 */
suspend fun RangeReportsFragment.loadSteps(
    daysDataListLastIndex: Int,
    context: FragmentActivity,
    daysDataList: List<String>,
    selected: String,
    barEntries: MutableList<BarEntry>,
    startDate: String,
    endDate: String,
    axisLabelCount: Int,
    color: List<Int?>
) {


    // This starts at 0 and only rises when a day's value is larger, so a range whose values are
    // all zero or negative keeps 0 and later falls back to the current hour.
    var mostActiveTime = 0
    // Highest value reported for any day of the range

    (0..daysDataListLastIndex).forEach { index ->

        val stepCount = viewModel.getMostActiveTime(context, daysDataList[index])

        if (stepCount > mostActiveTime) {
            mostActiveTime = stepCount
        }
    }


    when (selected) {
        "steps" -> {
            (0..daysDataListLastIndex).forEach { index ->
                val stepsByDate =
                    viewModel.getLastStepsByDate2(
                        context,
                        daysDataList[index]
                    )

                // A day with no record still gets a zero-height bar at its own index, so bar x
                // positions stay aligned with daysDataList; the totals are left untouched for that
                // day.
                stepsByDate?.let { model ->
                    val stepsTaken = model.stepsTaken
                    // Every branch adds to all four totals whatever metric is charted, so the
                    // steps, distance, calories and time summaries below are always filled; only
                    // the bar height differs between branches.
                    savedDayIndex += model.stepsTaken
                    savedMinSteps += model.caloriesBurnt.toFloat()
                    savedMaxSteps += model.distanceCovered.toFloat()
                    // Only the digit characters are kept, so "1:30" sums as 130; a value with no
                    // digits makes toInt throw NumberFormatException.
                    savedGoalCount += model.timeTravelled.filter { it.isDigit() }.toInt()
                    barEntries.add(
                        BarEntry(
                            index.toFloat(),
                            stepsTaken.toFloat()
                        )
                    )
                } ?: barEntries.add(BarEntry(index.toFloat(), 0f))
            }
        }

        "distance" -> {
            (0..daysDataListLastIndex).forEach { index ->
                viewModel.getLastStepsByDate2(
                    context,
                    daysDataList[index]
                )?.let { model ->
                    savedDayIndex += model.stepsTaken
                    savedMinSteps += model.caloriesBurnt.toFloat()
                    savedMaxSteps += model.distanceCovered.toFloat()
                    savedGoalCount += model.timeTravelled.filter { it.isDigit() }.toInt()
                    barEntries.add(
                        BarEntry(
                            index.toFloat(),
                            model.distanceCovered.toFloat()
                        )
                    )
                } ?: barEntries.add(BarEntry(index.toFloat(), 0f))
            }
        }

        "calories" -> {
            (0..daysDataListLastIndex).forEach { index ->
                viewModel.getLastStepsByDate2(
                    context,
                    daysDataList[index]
                )?.let { model ->
                    savedDayIndex += model.stepsTaken
                    savedMinSteps += model.caloriesBurnt.toFloat()
                    savedMaxSteps += model.distanceCovered.toFloat()
                    savedGoalCount += model.timeTravelled.filter { it.isDigit() }.toInt()
                    barEntries.add(
                        BarEntry(
                            index.toFloat(),
                            model.caloriesBurnt.toFloat()
                        )
                    )
                } ?: barEntries.add(BarEntry(index.toFloat(), 0f))
            }
        }

        "time" -> {
            (0..daysDataListLastIndex).forEach { index ->
                viewModel.getLastStepsByDate2(
                    context,
                    daysDataList[index]
                )?.let { model ->
                    savedDayIndex += model.stepsTaken
                    savedMinSteps += model.caloriesBurnt.toFloat()
                    savedMaxSteps += model.distanceCovered.toFloat()
                    savedGoalCount += model.timeTravelled.filter { it.isDigit() }.toInt()
                    // The bar height uses the same digits-only number as the total, so "1:30"
                    // becomes 130f.
                    barEntries.add(
                        BarEntry(
                            index.toFloat(),
                            model.timeTravelled.filter { it.isDigit() }.toFloat()
                        )
                    )
                } ?: barEntries.add(BarEntry(index.toFloat(), 0f))
            }
        }
    }

    // Chart and text view updates are switched to the main dispatcher; the data loops above run on
    // the caller's dispatcher.
    withContext(Dispatchers.Main) {
        chartHelper.setUpBarChart(rangeBinding.barChartBoardRange, barEntries)

        StringFormatter.logRange(
            StringBuilder(
                "getRangeChartData: mostActiveTime: $mostActiveTime and start date: $startDate" +
                        " and end date: "
            ), endDate, "range_time"
        )

        if (mostActiveTime != 0) {
            // For example, 15 shows "3:00 pm - 4:00 pm", and 23 is special-cased to end at "12:00
            // am".
            if (mostActiveTime > 12) {
                rangeBinding.timeText.text =
                    "${mostActiveTime - 12}:00 pm - ${if (mostActiveTime == 23) "12:00 am" else "${mostActiveTime - 11}:00 pm"}"
            } else {
                // For example, 9 shows "8:00 am - 9:00 am", and 12 shows "11:00 am - 12:00 pm".
                rangeBinding.timeText.text =
                    "${(mostActiveTime - 1)}:00 am - ${mostActiveTime}:00 ${if (mostActiveTime == 12) "pm" else "am"}"
            }
        } else {
            // With no active-time value, the window is built from the device's current hour of
            // day, which runs from 0 to 23.
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            Log.i("TAG_WEEKLY_REPORTS", "getWeeklyChartData: $hour")
            if (hour > 12) {
                rangeBinding.timeText.text = "${hour - 12}:00 pm to ${if (hour == 23) "12:00 am" else "${hour - 11}:00 pm"}"
            } else {
                rangeBinding.timeText.text = "${(hour - 1)}:00 am - ${(hour)}:00 ${if (hour == 12) "pm" else "am"}"
            }

        }

        val barChart = rangeBinding.barChartBoardRange

        // The renderer is only built while the fragment has an activity; otherwise null is passed
        // to setXAxisRenderer and the label counts are skipped.
        val xAxisRenderer = activity?.let {
            WeekAxisRenderer(
                it,
                barChart.viewPortHandler, barChart.xAxis,
                barChart.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        }
        barChart.setXAxisRenderer(xAxisRenderer)
        xAxisRenderer?.axisLabelCount = axisLabelCount
        xAxisRenderer?.labelsCount = daysDataList.size

        // This reads barChart.barData, so it has to run after setUpBarChart has been given the
        // entries.
        chartHelper.setupDayChart(
            rangeBinding.barChartBoardRange, barChart.barData, color
        )


        rangeBinding.barChartBoardRange.setDrawMarkers(true)
        // The marker is handed the chart view before it is installed; a null chartMarker sets the
        // chart's marker to null.
        chartMarker?.chartView = rangeBinding.barChartBoardRange
        rangeBinding.barChartBoardRange.marker = chartMarker

        rangeBinding.stepsText.text = savedDayIndex.toString()
        rangeBinding.distanceText.text = String.format("%.2f", savedMaxSteps) + " km"
        rangeBinding.caloriesText.text = savedMinSteps.toInt().toString() + " cal"

        val formattedTime = formatDuration(savedGoalCount)
        rangeBinding.dateRangeText.text = formattedTime

        // For 7 days the last index is 6, which gives 7; an empty range gives 0, which is raised
        // to 1 so the averages never divide by zero.
        val dayCount = (daysDataListLastIndex + 1).coerceAtLeast(1)
        when (selected) {
            "steps" -> {
                rangeBinding.valueText.text = DateUtils.formatCount(savedDayIndex)
                // Integer division by the day count truncates, so over 7 days 7000 gives 1000 and 6999 gives 999.
                rangeBinding.averageText.text = DateUtils.formatCount(savedDayIndex / dayCount)
            }

            "distance" -> {
                rangeBinding.valueText.text = String.format("%.2f", (savedMaxSteps)) + " km"
                // This uses float division, so 10.5 km over 7 days shows "1.50 km".
                rangeBinding.averageText.text = String.format("%.2f", (savedMaxSteps / dayCount)) + " km"
            }

            "calories" -> {
                rangeBinding.valueText.text = savedMinSteps.toInt().toString()
                rangeBinding.averageText.text = String.format("%.2f", (savedMinSteps / dayCount))
            }

            "time" -> {
                rangeBinding.valueText.text = formatDuration(savedGoalCount)
                // Unlike distance and calories, the time average uses integer division before
                // formatting.
                rangeBinding.averageText.text = formatDuration(savedGoalCount / dayCount)
            }
        }

        // The totals are only cleared here and not at the start, so this reset keeps the next load
        // from adding onto this one's sums.
        savedDayIndex = 0
        savedMinSteps = 0f
        savedMaxSteps = 0f
        savedGoalCount = 0


    }

}
