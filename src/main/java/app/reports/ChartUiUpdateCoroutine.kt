/*
 * Puts a month's weekly report on screen once the per-week sums are ready. It finds the week that
 * contains today's date and marks it on a WeekAxisRenderer installed on the bar chart. It then
 * hands the bar entries and day labels to the fragment's bar chart manager and fills the total,
 * average and active-hours text views. The totals come from the fragment's running accumulators
 * weekCount, ratio, progress and selectedIndex, which are reset to zero at the end, so this must
 * run after the loader has summed them and before the next load starts.
 */
package app.reports

import android.util.Log
import app.repository.WeekAxisRenderer
import com.example.pedometer.models.StepCountModel
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar

class ChartUiUpdateCoroutine(
    private val fragment: MonthlyReportsFragment,
    private val weekEndDates: List<String>,
    private val barEntries: MutableList<BarEntry>,
    private val dayLabels: List<String>,
    private val dataType: String,
    private val weekCount: Int,
    private val stepModels: List<StepCountModel>
) {

    /**
     * Touches chart and text views, so it must be called on the main thread;
     * WeeklyDataLoadCoroutine calls it inside Dispatchers.Main.
     */
    fun run() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        var weekIndex = 0
        // Picks the first week whose end day is not before today, e.g. today 10 with end days 7,
        // 14, 21 gives index 1; if today is past all of them, or the list is empty, weekIndex
        // stays 0.
        for (index in weekEndDates.indices) {
            Log.i("TAG_WEEKLY_SUM", "currentDay: $today")
            Log.i("TAG_WEEKLY_SUM", "lastDayOfWeek[$index]: ${weekEndDates[index]}")
            val parts = weekEndDates[index].split(" ")
            // Only entries with exactly two space-separated parts are checked, and the second part
            // must parse as an Int or toInt throws NumberFormatException.
            if (parts.size == 2) {
                val lastDay = parts[1].toInt()
                if (today <= lastDay) {
                    Log.i("TAG_WEEKLY_SUM", "getMonthlyDataDividedInWeeks: $index")
                    weekIndex = index
                    break
                }
            }
        }
        // Without an activity the chart gets no custom x-axis renderer
        val renderer = fragment.activity?.let {
            WeekAxisRenderer(
                it,
                fragment.binding.barChartReportsMonthly.viewPortHandler,
                fragment.binding.barChartReportsMonthly.xAxis,
                fragment.binding.barChartReportsMonthly.o(1)
            )
        }
        // A null renderer is passed straight to the chart when the fragment has no activity.
        fragment.binding.barChartReportsMonthly.setXAxisRenderer(renderer)
        // Week index and total are set only when a renderer was built.
        renderer?.selectedWeek = weekIndex
        renderer?.weekTotal = weekEndDates.size

        fragment.barChartManager.setUpBarChart(fragment.binding.barChartReportsMonthly, barEntries)

        val bc = fragment.binding.barChartReportsMonthly
        // barData is read after setUpBarChart, so it reflects whatever that call set on the chart.
        val barData = fragment.binding.barChartReportsMonthly.barData
        fragment.barChartManager.setupDayChart(bc, barData, dayLabels)

        fragment.binding.barChartReportsMonthly.invalidate()
        fragment.binding.barChartReportsMonthly.setDrawMarkers(true)

        // If markerView is null, setChartView is skipped and the chart's marker is set to null.
        fragment.markerView?.setChartView(fragment.binding.barChartReportsMonthly)
        fragment.binding.barChartReportsMonthly.marker = fragment.markerView
        // The four summary views always show all metrics: steps, calories, distance in km with two
        // decimals, and time via formatDuration.
        fragment.binding.textTotalSteps.text = fragment.weekCount.toString()
        fragment.binding.textTotalCalories.text = "${fragment.ratio.toInt()} cal"
        fragment.binding.textTotalDistance.text = "${"%.2f".format(fragment.progress)} km"
        fragment.binding.textTotalTime.text = fragment.formatDuration(fragment.selectedIndex)
        // dataType picks the metric for textTotal and textAverage; the average is the total over
        // the number of weeks, e.g. 12.6 km over 5 weeks shows "2.52 km", while steps and time use
        // Int division, so 10003 steps over 5 weeks gives 2000. Any other dataType leaves both
        // views unchanged.
        when (dataType) {
            "calories" -> {
                fragment.binding.textTotal.text = fragment.ratio.toInt().toString()
                fragment.binding.textAverage.text = "%.2f".format(fragment.ratio / weekCount)
            }

            "time" -> {
                fragment.binding.textTotal.text = fragment.formatDuration(fragment.selectedIndex)
                fragment.binding.textAverage.text = fragment.formatDuration(fragment.selectedIndex / weekCount)
            }

            "steps" -> {
                fragment.binding.textTotal.text = kotlin.jvm.internal.DateUtils.formatCount(fragment.weekCount)
                fragment.binding.textAverage.text = kotlin.jvm.internal.DateUtils.formatCount(fragment.weekCount / weekCount)
            }

            "distance" -> {
                fragment.binding.textTotal.text = "${"%.2f".format(fragment.progress)} km"
                fragment.binding.textAverage.text = "${"%.2f".format(fragment.progress / weekCount)} km"
            }
        }
        Log.d("WEEK_LIST_TAG", "getMonthlyDataDividedInWeeks week list is: $stepModels")
        if (stepModels.isNotEmpty()) {
            // Hour of the entry with the most steps, or -1 if unknown
            var f = -1
            for (model in stepModels) {
                f = stepModels.maxByOrNull { it.stepsTaken }?.hourOfDay ?: -1
            }
            Log.i("TAG_WEEKLY_SUM", "getMonthlyDataDividedInWeeks: $f")
            // The hour is shown as a one-hour window, e.g. 15 gives "3:00 pm - 4:00 pm" and 23
            // gives "11:00 pm - 12:00 am".
            if (f != -1) {
                if (f > 12) {
                    fragment.binding.textActiveHours.text = "${f - 12}:00 pm - ${if (f == 23) "12:00 am" else "${f - 11}:00 pm"}"
                } else {
                    // Hours 0 to 12 show the hour ending at f, e.g. 9 gives "8:00 am - 9:00 am",
                    // 12 gives "11:00 am - 12:00 pm" and 0 gives "11:00 pm - 12:00 am".
                    fragment.binding.textActiveHours.text = "${if (f == 0) "11:00 pm" else "${f - 1}:00 am"} - ${if (f == 0) 12 else f}:00 ${if (f == 12) "pm" else "am"}"
                }
            } else {
                // With no usable hour in the records, the current clock hour is formatted the same
                // way, except that the pm window uses "to" as its separator.
                val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                Log.i("TAG_WEEKLY_REPORTS", "getWeeklyChartData: $currentHour")
                if (currentHour > 12) {
                    fragment.binding.textActiveHours.text = "${currentHour - 12}:00 pm to ${if (currentHour == 23) "12:00 am" else "${currentHour - 11}:00 pm"}"
                } else {
                    fragment.binding.textActiveHours.text = "${if (currentHour == 0) "11:00 pm" else "${currentHour - 1}:00 am"} - ${if (currentHour == 0) 12 else currentHour}:00 ${if (currentHour == 12) "pm" else "am"}"
                }
            }
        } else {
            // An empty record list falls back to the current hour as well.
            val currentHour2 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            Log.i("TAG_WEEKLY_REPORTS", "getWeeklyChartData: $currentHour2")
            if (currentHour2 > 12) {
                fragment.binding.textActiveHours.text = "${currentHour2 - 12}:00 pm to ${if (currentHour2 == 23) "12:00 am" else "${currentHour2 - 11}:00 pm"}"
            } else {
                fragment.binding.textActiveHours.text = "${if (currentHour2 == 0) "11:00 pm" else "${currentHour2 - 1}:00 am"} - ${if (currentHour2 == 0) 12 else currentHour2}:00 ${if (currentHour2 == 12) "pm" else "am"}"
            }
        }
        // Clears the shared accumulators so the next load starts from zero instead of adding to
        // this month's totals.
        fragment.weekCount = 0
        fragment.ratio = 0.0f
        fragment.progress = 0.0f
        fragment.selectedIndex = 0
    }
}
