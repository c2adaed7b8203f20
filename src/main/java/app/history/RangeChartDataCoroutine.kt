/*
 * Builds one bar per date for a weight range chart, then hands the bars to rangeChartCoroutine on
 * the main thread. Each weight that is found is also added to the fragment's lastDiastolic total,
 * and the lookups run on the caller's dispatcher.
 */
package app.history

import android.util.Log
import com.example.pedometer.room.health.HealthDB
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rangeChartDataCoroutine(
    lastIndex: Int,
    targetIndex: Int,
    healthFragment: HealthFragment,
    dates: List<String>,
    entries: MutableList<BarEntry>,
    startDate: String,
    endDate: String
) {
    // The range is inclusive, so dates needs lastIndex + 1 items; with lastIndex 6 there are seven
    // bars, and the chart is told 7.
    for (index in 0..lastIndex) {
        // Both branches run the same query, and targetIndex only changes the log message.
        val weight = if (index == targetIndex) {
            // Fails if healthManager has not been initialized yet
            healthFragment.dataHelper
            HealthDB.getDatabase(
                healthFragment.requireContext()
            ).weightDao()
                .getWeightByDateModel(dates[index])
                .also {
                    Log.i("health", "getRangeChartData: weight: $it")
                }
        }
        else {
            // Fails if healthManager has not been initialized yet
            healthFragment.dataHelper
            HealthDB.getDatabase(healthFragment.requireContext()).weightDao()
                .getWeightByDateModel(dates[index])
                .also {
                    Log.i("health", "getRangeChartData else : weight: $it")
                }

        }

        if (weight != null) {
            entries.add(BarEntry(index.toFloat(), weight.weight!!.toFloat()))
            // This adds to the total without resetting it, so zeroing lastDiastolic is left to the
            // caller.
            healthFragment.lastDiastolic += weight.weight?.toDouble()!!
        } else {
            // A date with no record still gets a zero bar, which keeps each x position matched to
            // its date.
            entries.add(BarEntry(index.toFloat(), 0f))
        }
    }
    withContext(Dispatchers.Main) {
        rangeChartCoroutine(healthFragment, entries, startDate, endDate, lastIndex + 1)
    }
}
