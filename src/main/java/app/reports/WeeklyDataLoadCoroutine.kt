/*
 * Loads a month of daily step records week by week on the caller's dispatcher, then switches to
 * the main thread to draw them. dayKeys is cut into consecutive 7-day slices, one per week up to
 * weekCount. Each day's record is fetched by key, its value for the chosen dataType is added to
 * that week's bar, the record is appended to models, and all four metrics are added to the
 * fragment's shared accumulators. The filled lists are then passed to ChartUiUpdateCoroutine,
 * which reads and then resets those accumulators.
 */
package app.reports

import android.util.Log
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * models and barEntries are only appended to, never cleared, so entries already in them stay in
 * front of this load's entries.
 */
class WeeklyDataLoadCoroutine(
    private val fragment: MonthlyReportsFragment,
    private val dataType: String,
    private val weekCount: Int,
    private val dayKeys: List<String>,
    private val models: MutableList<StepCountModel>,
    private val barEntries: MutableList<BarEntry>,
    private val weekEndDates: List<String>,
    private val dayLabels: List<String>
) {

    suspend fun run() {
        // If the fragment is detached or its activity is not a HomeActivity, nothing is loaded or
        // drawn.
        val activity = fragment.activity as? HomeActivity ?: return
        // The four branches differ only in which field feeds the week's bar; an unknown dataType
        // adds no entries but still draws the chart.
        when (dataType) {
            "calories" -> {
                for (weekIdx in 0 until weekCount) {
                    val start = weekIdx * 7
                    // Week slices are [7w, 7w+7) clamped to the key count, e.g. 31 keys give week
                    // 4 the indices 28 to 30; a week starting past the end gets an empty range and
                    // a bar of 0.
                    val end = minOf((weekIdx + 1) * 7, dayKeys.size)
                    Log.i("TAG_WEEKLY_SUM", "getMonthlyDataDividedInWeeks: $start and $end")
                    var calories = 0f
                    for (j in start until end) {
                        val dayKey = dayKeys[j]
                        // A null record marks a day without data, and that day adds nothing to any
                        // sum.
                        val todayLog = fragment.contextDialogView.getLastStepsByDate2(activity, dayKey)
                        if (todayLog != null) {
                            calories += todayLog.caloriesBurnt
                            models.addAll(listOf(todayLog))
                            // All four accumulators are updated whatever the dataType, because the
                            // chart screen shows every total.
                            fragment.weekCount += todayLog.stepsTaken
                            fragment.ratio += todayLog.caloriesBurnt
                            fragment.progress += todayLog.distanceCovered
                            // Keeps only the digits of timeTravelled before parsing, e.g. "1:25"
                            // becomes 125, and adds that number to the time accumulator.
                            fragment.selectedIndex += todayLog.timeTravelled.filter { it.isDigit() }.toInt()
                        }
                    }
                    // The bar's x value is the week index, matching the index that the axis
                    // renderer marks as selected.
                    barEntries.add(BarEntry(weekIdx.toFloat(), calories))
                    if (calories == 0f) {
                        barEntries.add(BarEntry(weekIdx.toFloat(), 0f))
                    }
                }
            }

            "time" -> {
                for (weekIdx in 0 until weekCount) {
                    val start = weekIdx * 7
                    val end = minOf((weekIdx + 1) * 7, dayKeys.size)
                    Log.i("TAG_WEEKLY_SUM", "getMonthlyDataDividedInWeeks: $start and $end")
                    var time = 0f
                    for (j in start until end) {
                        val dayKey = dayKeys[j]
                        val todayLog = fragment.contextDialogView.getLastStepsByDate2(activity, dayKey)
                        if (todayLog != null) {
                            // The time bar uses the same digit-only number as selectedIndex,
                            // converted to Float.
                            time += todayLog.timeTravelled.filter { it.isDigit() }.toFloat()
                            models.addAll(listOf(todayLog))
                            fragment.weekCount += todayLog.stepsTaken
                            fragment.ratio += todayLog.caloriesBurnt
                            fragment.progress += todayLog.distanceCovered
                            fragment.selectedIndex += todayLog.timeTravelled.filter { it.isDigit() }.toInt()
                        }
                    }
                    barEntries.add(BarEntry(weekIdx.toFloat(), time))
                    if (time == 0f) {
                        barEntries.add(BarEntry(weekIdx.toFloat(), 0f))
                    }
                }
            }

            "steps" -> {
                for (weekIdx in 0 until weekCount) {
                    val start = weekIdx * 7
                    val end = minOf((weekIdx + 1) * 7, dayKeys.size)
                    Log.i("TAG_WEEKLY_SUM", "getMonthlyDataDividedInWeeks: $start and $end")
                    var steps = 0
                    for (j in start until end) {
                        val day = dayKeys[j]
                        val todayLog = fragment.contextDialogView.getLastStepsByDate2(activity, day)
                        Log.i("TAG_WEEKLY_SUM", "day: $day and steps: $todayLog")
                        if (todayLog != null) {
                            // Steps are summed as Int per week and converted to Float only for the
                            // bar entry.
                            steps += todayLog.stepsTaken
                            models.addAll(listOf(todayLog))
                            fragment.weekCount += todayLog.stepsTaken
                            fragment.ratio += todayLog.caloriesBurnt
                            fragment.progress += todayLog.distanceCovered
                            fragment.selectedIndex += todayLog.timeTravelled.filter { it.isDigit() }.toInt()
                        }
                    }
                    // Each week gets its entry only after all of its days are summed.
                    barEntries.add(BarEntry(weekIdx.toFloat(), steps.toFloat()))
                    if (steps == 0) {
                        barEntries.add(BarEntry(weekIdx.toFloat(), 0f))
                    }
                }
            }

            "distance" -> {
                for (weekIdx in 0 until weekCount) {
                    val start = weekIdx * 7
                    val end = minOf((weekIdx + 1) * 7, dayKeys.size)
                    Log.i("TAG_WEEKLY_SUM", "getMonthlyDataDividedInWeeks: $start and $end")
                    var distance = 0f
                    for (j in start until end) {
                        val day = dayKeys[j]
                        val todayLog = fragment.contextDialogView.getLastStepsByDate2(activity, day)
                        if (todayLog != null) {
                            // The distance bar and fragment.progress both add the same
                            // distanceCovered value.
                            distance += todayLog.distanceCovered
                            models.addAll(listOf(todayLog))
                            fragment.weekCount += todayLog.stepsTaken
                            fragment.ratio += todayLog.caloriesBurnt
                            fragment.progress += todayLog.distanceCovered
                            fragment.selectedIndex += todayLog.timeTravelled.filter { it.isDigit() }.toInt()
                            Log.i("TAG_WEEKLY_SUM", "Week $weekIdx Total Distance: $distance")
                        }
                    }
                    barEntries.add(BarEntry(weekIdx.toFloat(), distance))
                    if (distance == 0f) {
                        barEntries.add(BarEntry(weekIdx.toFloat(), 0f))
                    }
                }
            }
        }

        // Chart and view updates must happen on the main thread, so drawing is switched to
        // Dispatchers.Main and this suspends until ChartUiUpdateCoroutine.run finishes.
        return withContext(Dispatchers.Main) {
            ChartUiUpdateCoroutine(
                fragment,
                weekEndDates,
                barEntries,
                dayLabels,
                dataType,
                weekCount,
                models
            ).run()
        }
    }
}
