/*
 * Builds today's hourly bar chart data for one metric. load reads today's rows from the steps
 * database and sorts them by hour. It then turns each running total into a per-hour increment for
 * the metric named by checkedButton (steps, distance, calories or time); any other value produces
 * no bars. Along the way it copies the latest non-zero row's totals into fields of the fragment.
 * Hours between the first and last recorded hour get zero bars, and the entries are handed to
 * TodayChartUpdater on the main dispatcher; an empty map ends the call with no update.
 */
package app.dispatch

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import com.example.pedometer.ui.fragments.home.TodayActivityFragment
import com.github.mikephil.charting.data.BarEntry
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyChartLoader(
    private val fragment: TodayActivityFragment,
    private val context: FragmentActivity,
    private val checkedButton: String
) {
    suspend fun load() {
        // Carries over between rows: a row whose hourOfDay is null reuses the previous row's hour
        // (0 for the first row), so it overwrites that hour's bar.
        var hour = 0

        // Format current date
        val month =
            DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths[Calendar.getInstance()[Calendar.MONTH]]
        // Date key made of the English short month name, the day of month and the year, separated
        // by spaces; it is the value passed to getStepsByDateList below.
        val currentDate = "$month ${DateUtils.getTodayDayOfMonth()} ${DateUtils.getCurrentYear()}"

        // Touch the lazily created chart manager
        fragment.navigator.value

        // Get stepsDao and retrieve steps data for current date
        val stepsDao = StepsDB.getDatabase(context).stepsDao()
        val stepsDataList: List<StepCountModel> = stepsDao.getStepsByDateList(currentDate)

        // Rows are ordered by hour so that index i - 1 is the previous reading; compareBy puts
        // rows with a null hourOfDay first.
        val sortedStepsList = stepsDataList.sortedWith(compareBy { it.hourOfDay })

        // Keyed by hour as a Float; a later row with the same hour replaces the earlier bar.
        var dailyReports: MutableMap<Float, Float> = LinkedHashMap()

        Log.i("daily_reports", "getDailyChartData: $sortedStepsList")

        // Each branch treats its metric as a running total for the day. For example, steps rows at
        // hours 8, 9 and 10 with totals 100, 250 and 400 give bars of 100, 150 and 150.
        for ((i, y) in sortedStepsList.withIndex()) {
            println("checkedButton: $checkedButton")
            when (checkedButton) {
                "steps" -> {
                    val temp = y.stepsTaken.toFloat()
                    y.hourOfDay?.let { hour = it.toInt() }
                    println("steps: $temp")
                    if (temp != 0.toFloat()) {
                        // Calculate hourly_data by subtracting previous hour's steps
                        println("hour: $hour")

                        val tempHourMinusOne: Float

                        // The baseline is the previous row in sorted order, whatever its hour and
                        // even if that row's own value was zero; the first row is measured from 0.
                        if (i > 0) {
                            val temp1 = sortedStepsList[i - 1]
                            tempHourMinusOne = temp1.stepsTaken.toFloat()
                        } else {
                            tempHourMinusOne = 0f
                        }

                        // A total lower than the previous row's (for example 50 after 400) is
                        // treated as a fresh count and plotted as 50 rather than as a negative
                        // bar.
                        if (tempHourMinusOne > temp) {
                            dailyReports[hour.toFloat()] = temp
                        } else {
                            val diff = temp - tempHourMinusOne
                            dailyReports[hour.toFloat()] = diff
                        }

                        fragment.lastTabIndex = y.stepsTaken
                        fragment.stepLength = y.distanceCovered
                        fragment.progressFraction = y.caloriesBurnt
                        // The time text keeps only its digits before parsing, so for example "1h
                        // 05m" becomes 105; text with no digits makes toInt throw
                        // NumberFormatException.
                        fragment.selectedTab =  y.timeTravelled.filter { it.isDigit() }.toString().toInt()
                    } else {
                        // Record zero for this hour
                        dailyReports[hour.toFloat()] = 0f
                    }
                }
                "distance" -> {
                    val temp = y.distanceCovered
                    y.hourOfDay?.let { hour = it.toInt() }
                    println("distance: $temp")
                    // Unlike the other branches, a zero distance adds no key. That hour is then
                    // plotted only if it lies between other plotted hours, where the gap filling
                    // below gives it a zero bar.
                    if (temp != 0.toFloat()) {
                        // Calculate hourly_data by subtracting previous entry's value
                        println("hour: $hour")

                        val tempHourMinusOne: Float

                        if (i > 0) {
                            val temp1 = sortedStepsList[i - 1]
                            tempHourMinusOne = temp1.distanceCovered
                        } else {
                            tempHourMinusOne = 0f
                        }

                        if (tempHourMinusOne > temp) {
                            dailyReports[hour.toFloat()] = temp
                        } else {
                            val diff = temp - tempHourMinusOne
                            dailyReports[hour.toFloat()] = diff
                        }

                        // As in "steps", these fields are assigned, so they end up holding the
                        // last non-zero row's totals.
                        fragment.lastTabIndex = y.stepsTaken
                        fragment.stepLength = y.distanceCovered
                        fragment.progressFraction = y.caloriesBurnt
                        fragment.selectedTab = y.timeTravelled.filter { it.isDigit() }.toString().toInt()
                    }
                }
                "calories" -> {
                    val temp = y.caloriesBurnt
                    y.hourOfDay?.let { hour = it.toInt() }
                    println("calories: $temp")
                    if (temp != 0.toFloat()) {
                        // Calculate hourly_data by subtracting previous entry's value
                        println("hour: $hour")

                        val tempHourMinusOne: Float

                        if (i > 0) {
                            val temp1 = sortedStepsList[i - 1]
                            tempHourMinusOne = temp1.caloriesBurnt
                        } else {
                            tempHourMinusOne = 0f
                        }

                        if (tempHourMinusOne > temp) {
                            dailyReports[hour.toFloat()] = temp
                        } else {
                            val diff = temp - tempHourMinusOne
                            dailyReports[hour.toFloat()] = diff
                        }

                        fragment.lastTabIndex = y.stepsTaken
                        fragment.stepLength = y.distanceCovered
                        fragment.progressFraction = y.caloriesBurnt
                        fragment.selectedTab = y.timeTravelled.filter { it.isDigit() }.toString().toInt()
                    } else {
                        // Record zero for this hour if steps were taken
                        if (y.stepsTaken != 0) {
                            dailyReports[hour.toFloat()] = 0f
                        }
                    }
                }
                "time" -> {
                    // The digits of the time text are joined and read as one number, so "2h 30m"
                    // gives 230, and the per-hour value is the difference of these numbers. Text
                    // with no digits makes toFloat throw NumberFormatException.
                    val temp = y.timeTravelled.filter { it.isDigit() }.toFloat()
                    println("time: $temp")
                    y.hourOfDay?.let { hour = it.toInt() }
                    println("time: " + y.timeTravelled)
                    if (temp != 0.toFloat()) {
                        // Calculate hourly_data by subtracting previous entry's value
                        println("hour: $hour")

                        val tempHourMinusOne: Float

                        if (i > 0) {
                            val temp1 = sortedStepsList[i - 1]
                            tempHourMinusOne = temp1.timeTravelled.filter { it.isDigit() }.toFloat()
                        } else {
                            tempHourMinusOne = 0f
                        }

                        if (tempHourMinusOne > temp) {
                            dailyReports[hour.toFloat()] = temp
                        } else {
                            val diff = temp - tempHourMinusOne
                            dailyReports[hour.toFloat()] = diff
                        }

                        fragment.lastTabIndex = y.stepsTaken
                        fragment.stepLength = y.distanceCovered
                        fragment.progressFraction = y.caloriesBurnt
                        fragment.selectedTab = y.timeTravelled.filter { it.isDigit() }.toString().toInt()
                    } else {
                        // Record zero for this hour if steps were taken
                        if (y.stepsTaken != 0) {
                            dailyReports[hour.toFloat()] = 0f
                        }
                    }
                }
            }
        }

        // Convert map to list for the bar chart
        var entries: ArrayList<BarEntry> = ArrayList()
        // Sorting makes the first and last keys the lowest and highest hours, which bound the loop
        // below.
        dailyReports = dailyReports.toSortedMap()
        // With no bars recorded, the chart updater is not called at all.
        if (dailyReports.isEmpty()) return
        val first = dailyReports.entries.first()
        val last = dailyReports.entries.last()
        Log.i("daily_reports", "getDailyChartData: $first and $last")

        // Walks every whole hour in the inclusive range. Keys 8, 9 and 12 yield bars at 8 and 9,
        // zero bars at 10 and 11, and the stored value at 12.
        for (i in first.key.toInt()..last.key.toInt()) {
            if (dailyReports.containsKey(i.toFloat())) {
                Log.i("today_hours", "if: i: $i")
                val value = dailyReports[i.toFloat()]
                if (value != null) {
                    entries.add(BarEntry(i.toFloat(), value))
                }
            } else {
                // Gaps between the first and last hours get zero bars.
                Log.i("today_hours", "else: i: $i")
                entries.add(BarEntry(i.toFloat(), 0f))
                if (i == last.key.toInt()) {
                    entries.add(BarEntry(i + 1f, 0f))
                    entries.add(BarEntry(i + 2f, 0f))
                    entries.add(BarEntry(i + 3f, 0f))
                }
            }
        }

        // TodayChartUpdater receives the entries plus the sorted hour map wrapped in a
        // Ref.ObjectRef. It runs on the main dispatcher, while the reading above stays on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            TodayChartUpdater(fragment, entries, Ref.ObjectRef<Map<*, *>>().apply { element = dailyReports }, checkedButton).update()
        }
    }
}
