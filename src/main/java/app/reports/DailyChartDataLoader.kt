/*
 * Builds today's hourly bar chart for one metric from stored pedometer rows. load reads today's
 * rows from the database and sorts them by hour. For the metric named by checkedButton, it turns
 * each row's running total into a per-hour amount by subtracting the previous row's value. It also
 * copies the figures of the latest non-zero row onto viewModel. It then emits one BarEntry per
 * hour from the first to the last recorded hour and hands the entries and the hour map to
 * ChartStatsUpdater on the main dispatcher.
 */
package app.reports

import android.util.Log
import com.example.pedometer.room.steps.StepsDB
import com.github.mikephil.charting.data.BarEntry
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * checkedButton must be "steps", "calories", "distance" or "time"; any other value matches no
 * branch, so no hourly values are produced and load returns before charting.
 */
class DailyChartDataLoader(
    private val viewModel: BottomSheetFragment,
    private val context: FragmentActivity,
    private val checkedButton: String
) {
    /**
     * The database query runs on whatever dispatcher the caller uses; only the final chart update
     * is switched to the main dispatcher.
     */
    suspend fun load() {
        // Rows are looked up by this exact string (short month name, day of month and year joined
        // by single spaces), so its format must match the stored date values.
        val currentDay = DateUtils.getCurrentMonthShortName() + " " + DateUtils.getTodayDayOfMonth() + " " + DateUtils.getCurrentYear()
        val dimension = viewModel.repository
        val data = StepsDB.getInstance(context).stepsDao().getStepsByDateList(currentDay)
        // Sorting puts each row right after the previous hour's row, which the hours[startIndex -
        // 1] lookups below rely on; rows with a null hourOfDay sort first.
        val hours = data.sortedBy { it.hourOfDay }
        var i = 0
        val hourlyValues = mutableMapOf<Float, Float>()
        // hour keeps its previous value when a row's hourOfDay is null, so such a row is written
        // under the preceding row's hour, or under 0 if it comes first.
        var hour = 0




        Log.d("daily_reports", "getDailyChartData: $hours")
        for (value in hours) {
            // startIndex is this row's position in hours, used to reach the row before it.
            val startIndex = i++
            val checkedFor = "checkedButton: $checkedButton"

            println(checkedFor)
            when (checkedButton) {
                "steps" -> {
                    val stepsCount = value.stepsTaken.toFloat()
                    value.hourOfDay?.let { hrs ->
                        hour = hrs.toInt()
                    }

                    val forSteps = "steps: $stepsCount"
                    println(forSteps)
                    if (stepsCount != 0f) {

                        val printHr = "hour: $hour"
                        println(printHr)

                        Log.d("PR_TAG", "getDailyChartData: index is : ${startIndex} and value is ${hours[startIndex].stepsTaken}")
                        // The first row has no predecessor, so its whole cumulative value counts
                        // for its hour.
                        val previousValue = if (startIndex > 0) hours[startIndex - 1].stepsTaken.toFloat() else 0f


                        // Stored values are cumulative, and a drop below the previous row is
                        // treated as a restart, keeping the row's own value. Example: previous
                        // 1200 and current 1500 give 300 for that hour; previous 1500 and current
                        // 200 give 200.
                        if (previousValue > stepsCount) {
                            hourlyValues[hour.toFloat()] = stepsCount
                        } else {
                            hourlyValues[hour.toFloat()] = stepsCount - previousValue
                        }
                        // Each non-zero row overwrites these totals, so after the loop they hold
                        // the figures of the last such row.
                        viewModel.totalSteps = value.stepsTaken
                        viewModel.totalDistance = value.distanceCovered
                        viewModel.totalCalories = value.caloriesBurnt
                        // Only the digits of timeTravelled are kept before conversion, so a string
                        // with no digits makes toInt throw.
                        viewModel.totalTime = value.timeTravelled.filter { it.isDigit() }.toInt()
                    } else {
                        // A zero-step row still gets a zero bar at its hour.
                        hourlyValues[hour.toFloat()] = 0f

                    }


                }

                "calories" -> {

                    val forSteps = value.caloriesBurnt
                    value.hourOfDay?.let { hrs ->
                        hour = hrs.toInt()
                    }


                    val e = "calories: $forSteps"
                    println(e)
                    if (forSteps != 0f) {

                        val printHr = "hour: $hour"
                        println(printHr)
                        // Same cumulative difference as for steps, using the previous row's
                        // caloriesBurnt.
                        val previousValue = if (startIndex > 0) hours[startIndex - 1].caloriesBurnt else 0f
                        if (previousValue > forSteps) {
                            hourlyValues[hour.toFloat()] = forSteps
                        } else {
                            hourlyValues[hour.toFloat()] = forSteps - previousValue
                        }
                        viewModel.totalSteps = value.stepsTaken
                        viewModel.totalDistance = value.distanceCovered
                        viewModel.totalCalories = value.caloriesBurnt
                        viewModel.totalTime = value.timeTravelled.filter { it.isDigit() }.toInt()
                    } else {


                        // A zero-calorie row gets a zero bar only when steps were recorded in it;
                        // otherwise its hour is left out of the map.
                        if (value.stepsTaken != 0) {

                            hourlyValues[hour.toFloat()] = 0f
                        }
                    }
                }

                "distance" -> {

                    val forSteps = value.distanceCovered
                    value.hourOfDay?.let { hrs ->
                        hour = hrs.toInt()
                    }

                    val e = "distance: $forSteps"
                    println(e)
                    // A zero-distance row adds nothing to the map, so its hour is filled only by
                    // the gap filling after the loop.
                    if (forSteps != 0f) {

                        val printHr = "hour: $hour"
                        println(printHr)
                        val previousValue = if (startIndex > 0) hours[startIndex - 1].distanceCovered else 0f
                        if (previousValue > forSteps) {
                            hourlyValues[hour.toFloat()] = forSteps
                        } else {
                            hourlyValues[hour.toFloat()] = forSteps - previousValue
                        }
                        viewModel.totalSteps = value.stepsTaken
                        viewModel.totalDistance = value.distanceCovered
                        viewModel.totalCalories = value.caloriesBurnt
                        viewModel.totalTime = value.timeTravelled.filter { it.isDigit() }.toInt()

                    }

                }

                "time" -> {
                    val timeString = value.timeTravelled

// Remove all non-numeric characters and convert the remaining string to a float
                    val timeFloat = timeString.filter { it.isDigit() }.toFloat()

// Check the result
                    val checkedVal = "time: $timeFloat"
                    println(checkedVal)

                    value.hourOfDay?.let { hrs ->
                        hour = hrs.toInt()
                    }

                    val printHr = "time: $timeString"
                    println(printHr)

                    if (timeFloat != 0f) {

                        val printHr = "hour: $hour"
                        println(printHr)

                        val previousValue = if (startIndex > 0) {
                            // The previous row's time is reduced to digits in the same way so the
                            // two values can be compared.
                            hours[startIndex - 1].timeTravelled.filter { it.isDigit() }.toFloat()
                        } else 0f

                        if (previousValue > timeFloat) {
                            hourlyValues[hour.toFloat()] = timeFloat
                        } else {
                            hourlyValues[hour.toFloat()] = timeFloat - previousValue
                        }
                        viewModel.totalSteps = value.stepsTaken
                        viewModel.totalDistance = value.distanceCovered
                        viewModel.totalCalories = value.caloriesBurnt
                        viewModel.totalTime = value.timeTravelled.filter { it.isDigit() }.toInt()


                    } else {
                        // As with calories, a zero-time row becomes a zero bar only if it recorded
                        // steps.
                        if (value.stepsTaken != 0) {
                            hourlyValues[hour.toFloat()] = 0f
                        }
                    }
                }
            }
        }

        // Create chart data based on the hourlyValues
        val steps = mutableListOf<BarEntry>()

        // Sort the hourly values by hour
        val sortedHourlyValues = hourlyValues.toSortedMap()
        if (sortedHourlyValues.isEmpty()) return

        // When no row produced a value, nothing is charted, as first() and last() need one.
        val firstValue = sortedHourlyValues.entries.first()
        // Both keys are whole hours stored as floats, so toInt below gives exact hour numbers.
        val lastValue = sortedHourlyValues.entries.last()

        Log.i("daily_reports", "getDailyChartData: $firstValue and $lastValue")
        // Each hour from the first to the last gets one entry; gaps between them get zero bars
        // from the else branch below.
        for (i in firstValue.key.toInt()..lastValue.key.toInt()) {



            // Keys were written as hour.toFloat(), so i.toFloat() finds them exactly.
            if (hourlyValues.containsKey(i.toFloat())) {
                Log.i("today_hours", "if: i: $i")
                hourlyValues[i.toFloat()]?.let { steps.add(BarEntry(i.toFloat(), it)) }

            } else {
                Log.i("today_hours", "else: i: $i")
                steps.add(BarEntry(i.toFloat(), 0f))

                if (i == lastValue.key.toInt()) {
                    // Add empty entries for the remaining hours

                    steps.add(BarEntry(i.toFloat() + 1, 0f))
                    steps.add(BarEntry(i.toFloat() + 2, 0f))
                    steps.add(BarEntry(i.toFloat() + 3, 0f))

                }
            }

        }

        // ChartStatsUpdater receives the entries and the sorted map on the main dispatcher.
        withContext(Dispatchers.Main) {


            ChartStatsUpdater(viewModel, steps, sortedHourlyValues, checkedButton).update()

        }

    }
}
