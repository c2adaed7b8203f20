/*
 * Builds the weekly report's bar entries for one chart type and then hands them to
 * WeeklyChartUpdater on the main dispatcher. For each of the first seven day keys it asks the
 * fragment's view model for that day's last record, stores the record in fragment.hourlyValues
 * under the day index, and adds a BarEntry whose x is the index and whose y is the chosen metric,
 * or 0 when there is no record. The entries list and Ref totals are owned by the caller and passed
 * through to the updater.
 */
package app.reports

import android.util.Log
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class WeeklyGraphLoader(
    private val fragment: WeeklyReportsFragment,
    private val chartType: String,
    private val dayKeys: List<String>,
    private val entries: MutableList<BarEntry>,
    private val steps: Ref.IntRef,
    private val calories: Ref.FloatRef,
    private val distance: Ref.FloatRef,
    private val time: Ref.FloatRef
) {
    suspend fun load() {
        // A detached fragment has no activity, so loading stops without touching the entries or
        // the chart.
        val activity = fragment.getActivity() ?: return
        // Only a HomeActivity host is served; any other host returns with nothing added.
        if (activity is HomeActivity) {
            when (chartType) {
                "steps" -> {
                    // dayKeys must hold at least seven keys or indexing throws; the points are
                    // appended, so any entries already in the list stay ahead of them.
                    for (i in 0..6) {
                        Log.i(
                            "TAG_BAR_ENTRIES",
                            "getWeeklyGraphData: $i  and ${dayKeys.get(i)}"
                        )
                        // This local steps shadows the steps Ref property inside the loop; the Ref
                        // itself is what reaches the updater.
                        val steps =
                            fragment.viewModel.getLastStepsByDate2(activity, dayKeys[i])
                        if (steps != null) {
                            // A record is stored under key i only while fewer than seven days are
                            // held; days without a record add no key, so the updater's time range
                            // reads only from days that had data.
                            if(fragment.hourlyValues.size < 7){
                                fragment.hourlyValues[i] = steps
                            }

                            entries.add(BarEntry(i.toFloat(), steps.stepsTaken.toFloat()))
                        } else {
                            // A missing day still gets a zero bar, so every index from 0 to 6 has
                            // exactly one point.
                            entries.add(BarEntry(i.toFloat(), 0f))
                        }
                    }
                }

                "calories" -> {
                    for (i in 0..6) {
                        Log.i(
                            "TAG_BAR_ENTRIES",
                            "getWeeklyGraphData: $i  and ${dayKeys.get(i)}"
                        )
                        val steps =
                            fragment.viewModel.getLastStepsByDate2(activity, dayKeys[i])
                        if (steps != null) {
                            if(fragment.hourlyValues.size < 7){
                                fragment.hourlyValues[i] = steps
                            }

                            // Calories are plotted as stored, with no rounding.
                            entries.add(BarEntry(i.toFloat(), steps.caloriesBurnt))
                        } else {
                            entries.add(BarEntry(i.toFloat(), 0f))
                        }
                    }
                }

                "time" -> {
                    for (i in 0..6) {
                        Log.i(
                            "TAG_BAR_ENTRIES",
                            "getWeeklyGraphData: $i  and ${dayKeys.get(i)}"
                        )

                        val steps =
                            fragment.viewModel.getLastStepsByDate2(activity, dayKeys[i])
                        if (steps != null) {
                            if(fragment.hourlyValues.size < 7){
                                fragment.hourlyValues[i] = steps
                            }

                            // keep only the digits of the stored time text
                            val timeString = steps.timeTravelled
                            // For example, a text of "1h 25m" yields "125" and a bar of 125,
                            // because separators are dropped rather than converted.
                            val digitsOnly = StringBuilder()
                            for (char in timeString) {
                                if (Character.isDigit(char)) {
                                    digitsOnly.append(char)
                                }
                            }
                            // A string with no digits, or a digit run too long for an Int, gives
                            // a zero bar.
                            val time = digitsOnly.toString().toIntOrNull() ?: 0
                            entries.add(BarEntry(i.toFloat(), time.toFloat()))
                        } else {
                            entries.add(BarEntry(i.toFloat(), 0f))
                        }
                    }
                }

                "distance" -> {
                    for (i in 0..6) {
                        Log.i(
                            "TAG_BAR_ENTRIES",
                            "getWeeklyGraphData: $i  and ${dayKeys.get(i)}"
                        )
                        val steps =
                            fragment.viewModel.getLastStepsByDate2(activity, dayKeys[i])
                        if (steps != null) {
                            if(fragment.hourlyValues.size < 7){
                                fragment.hourlyValues[i] = steps
                            }

                            // Distance is plotted in whatever unit distanceCovered holds.
                            entries.add(BarEntry(i.toFloat(), steps.distanceCovered))
                        } else {
                            entries.add(BarEntry(i.toFloat(), 0f))
                        }
                    }
                }

                else -> {
                    // An unknown chart type adds no entries but still goes on to the updater,
                    // which then draws from the unchanged list.
                    Log.i("TAG_BAR_ENTRIES", "getWeeklyChartData: else")

                }
            }

            // The updater writes views, so it runs on the main dispatcher; load resumes on the
            // caller's dispatcher only after update, including its IO step, has finished.
            withContext(Dispatchers.Main) {
                // Passing dayKeys as the updater's values sets its colorStartIndex to
                // dayKeys.size.
                WeeklyChartUpdater(
                    fragment, dayKeys, entries, steps, calories, distance, time,
                    activity, chartType
                ).update()
            }
        }
    }
}
