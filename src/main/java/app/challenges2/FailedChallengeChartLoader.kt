/*
 * Builds one bar per date for a failed challenge's chart by fetching each stored day for the user,
 * then hands the bar heights to the fragment. load() runs the lookups one after another in the
 * calling coroutine and appends to the caller's entries list. It switches to the main dispatcher
 * only for the final callback.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FailedChallengeChartLoader(
    private val count: Int,
    private val userId: String,
    private val fragment: FailedChallengeFragment,
    private val dates: List<String>,
    private val entries: MutableList<BarEntry>,
    private val extras: List<Any>
) {
    suspend fun load() {
        // count must not exceed dates.size, or dates[i] throws. Each index i becomes the bar's x
        // position.
        for (i in 0 until count) {
            val repository = fragment.sheetsHelper
            val context = fragment.requireContext()
            val rangeData = repository.getChallengeDay(
                context,
                dates[i],
                userId
            )
            if (rangeData != null) {
                Log.i("FAILED_TAG", "range Data: $rangeData")
                val daySteps = rangeData.daySteps
                Log.i("FAILED_TAG", "day steps: $daySteps")
                // A stored day with null daySteps is plotted as 0, so every date keeps its
                // position. A missing day is plotted as 0.
                if (daySteps != null) {
                    entries.add(BarEntry(i.toFloat(), daySteps.toFloat()))
                } else {
                    entries.add(BarEntry(i.toFloat(), 0f))
                }
            } else {
                Log.i("FAILED_TAG", "range Data: null")
                Log.i("FAILED_TAG", "day steps: 0")
                entries.add(BarEntry(i.toFloat(), 0f))
            }
        }
        // Only the y values are passed on. Because entries belongs to the caller, calling load
        // twice on the same list appends a second set of bars.
        withContext(Dispatchers.Main) { fragment.failedChallengeChartCoroutine(userId, dates, entries.map { it.y }) }
    }
}
