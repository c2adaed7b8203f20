/*
 * Builds one chart bar per challenge day and hands the values to the completed-challenge screen.
 * For each index below dayCount it looks up that day's record by date and unit, counts any count
 * of one or more as one full day worth waterAmount, and adds a bar at x equal to the index. Days
 * without a record or a count get a zero bar. The bar heights, labels and waterAmount then go to
 * the fragment on the main thread.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompletedChallengeBarLoader (private val dayCount: Int, private val unit: String?, private val waterAmount: Int, private val fragment: CompletedChallengeFragment, private val dates: ArrayList<String>, private val barEntries: MutableList<BarEntry>, private val labels: ArrayList<String>) {
    suspend fun load() {
        for (i in 0 until dayCount) {
            var rangeData: ChallengeDaysModel? = null
            if (unit != null) {
                rangeData = fragment.viewModel.getChallengeDaysByDate2(
                    fragment.requireContext(),
                    dates[i],
                    unit
                )
            }
            if (rangeData != null) {
                Log.i("FAILED_TAG", "range Data: $rangeData")
                val steps = rangeData.daySteps
                Log.i("FAILED_TAG", "day steps: $steps")
                if (steps != null) {
                    // Caps the count at 1 on the fetched record itself, so a count of 3 with
                    // waterAmount 250 gives a 250 bar, and 0 gives a zero bar.
                    if (steps.toInt() >= 1){
                        rangeData.daySteps = 1

                    }
                    val daySteps = rangeData.daySteps
                    val changedSteps = daySteps?.toInt()?.times(waterAmount)
                    val changedStepsFloat = changedSteps?.toFloat() ?: 0f
                    barEntries.add(BarEntry(i.toFloat(), changedStepsFloat))
                }
                // A day with data but no recorded count gets a zero bar, so each day has one entry.
                if (steps == null) {
                    barEntries.add(BarEntry(i.toFloat(), 0f))
                }
            } else {
                Log.i("FAILED_TAG", "range Data: null")
                Log.i("FAILED_TAG", "day steps: 0")
                barEntries.add(BarEntry(i.toFloat(), 0f))
            }
        }
        // Bars are appended to the caller's list without clearing it, so any entries already there
        // are also sent.
        withContext(
            Dispatchers.Main
        ) {
            fragment.updateChallengesChartEntry(
                labels,
                barEntries.map<BarEntry, Float?> { it.y }.toMutableList(),
                waterAmount
            )
        }
    }
}
