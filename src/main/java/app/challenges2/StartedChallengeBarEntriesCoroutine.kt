/*
 * Builds one bar-chart entry per day of a started challenge from stored day step counts, then
 * switches to the main thread to hand the list to ChallengeChartUpdater. Days that reach the
 * target get the fragment's bar colour, and days with no stored record get a zero bar.
 */
package app.challenges2

import android.util.Log
import app.binding.StepSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartedChallengeBarEntriesCoroutine(
    private val dayCount: Int,
    private val fragment: StartedChallengeFragment,
    private val targetSteps: Int?,
    private val entries: MutableList<BarEntry>,
    private val dateKeys: List<String>,
    private val binding: StepSample,
    private val summaryEntries: List<String>
) {
    suspend fun run() {
        // dateKeys must hold at least dayCount items, indexed by day, and each bar's x value is
        // the day index i.
        for (i in 0 until dayCount) {
            // A null challenge or uniqueId gives a null day model here, so every day becomes a
            // zero bar.
            val dayModel = fragment.challengeData?.uniqueId?.let {
                fragment.getRepository().getChallengeDays(
                    fragment.requireContext(),
                    dateKeys[i],
                    it
                )
            }
            if (dayModel != null) {
                Log.i("STARTED_TAG", "range Data: $dayModel")
                val steps = dayModel.daySteps
                Log.i("STARTED_TAG", "day steps: $steps")
                // A stored day with null steps adds no bar at all, so that x position stays empty.
                if (steps != null) {
                    // A null target counts as 0. With a target of 8000, a day with 9000 steps is
                    // coloured and a day with 5000 steps gets a plain bar.
                    if (steps >= (targetSteps ?: 0)) {
                        val entry = BarEntry(i.toFloat(), steps.toFloat())
                        entry.d = fragment.barColor
                        entries.add(entry)
                    } else {
                        entries.add(BarEntry(i.toFloat(), steps.toFloat()))
                    }
                }
            } else {
                Log.i("STARTED_TAG", "range Data: null")
                Log.i("STARTED_TAG", "day steps: 0")
                entries.add(BarEntry(i.toFloat(), 0f))
            }
        }

        withContext(Dispatchers.Main) {
            ChallengeChartUpdater(fragment, binding, entries, summaryEntries, targetSteps).update()
        }
    }
}
