/*
 * Turns each challenge day's stored record into one bar-chart entry scaled by the challenge's
 * water amount, appending it to the shared entries list. It then passes the bar heights as
 * integers to updateChartValues on the main thread. The list is only ever appended to, so each
 * load call adds another dayCount entries.
 */
package app.challenges2

import android.util.Log
import app.binding.CalorieSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeChartLoader(
    private val dayCount: Int,
    private val fragment: StartedChallengeFragment,
    private val dayKeys: List<String>,
    private val entries: MutableList<BarEntry>,
    private val binding: CalorieSample,
    private val challenges: List<ChallengesDataModel>,
    private val scope: CoroutineScope
) {
    suspend fun load() {
        // dayKeys must hold at least dayCount keys, because index i is both the date key for the
        // lookup and the bar's x position.
        for (i in 0 until dayCount) {
            // With no challengeData or no uniqueId the lookup is skipped, so every day falls
            // through to the zero bar below.
            val rangeData: ChallengeDaysModel? = fragment.challengeData?.uniqueId?.let { uniqueId ->
                fragment.getRepository().getChallengeDaysByDate2(
                    fragment.requireContext(),
                    dayKeys[i],
                    uniqueId
                )
            }

            if (rangeData == null) {
                Log.i("STARTED_TAG", "range Data: null")
                Log.i("STARTED_TAG", "day steps: 0")
                entries.add(BarEntry(i.toFloat(), 0f))
                continue
            }

            Log.i("STARTED_TAG", "range Data: $rangeData")

            // Falls back to the repository's "w1" challenge with status "Started" only when
            // challengeData or its waterAmount is null, and uses 0 if that is null too; this
            // lookup runs again for every day.
            val waterAmount = fragment.challengeData?.waterAmount ?: run {
                fragment.getRepository().getChallengeDataByUniqueIdAndStatus2(
                    fragment.requireContext(),
                    "w1",
                    "Started"
                ).waterAmount
            } ?: 0

            // Days with steps are clamped to 1 before scaling by the water amount
            if (rangeData.daySteps?.let { it >= 1 } == true) {
                // This overwrites daySteps on the fetched record, so every such bar equals
                // waterAmount: with a water amount of 250 and 4000 steps, the bar is 250.
                rangeData.daySteps = 1
                entries.add(
                    BarEntry(
                        i.toFloat(),
                        (rangeData.daySteps?.times(waterAmount))?.toFloat() ?: 0f
                    )
                )
            } else {
                // Counts below 1 are scaled as they are, so 0 steps gives a 0 bar. A record with
                // null daySteps gets a 0 bar.
                entries.add(
                    BarEntry(
                        i.toFloat(),
                        (rangeData.daySteps?.times(waterAmount))?.toFloat() ?: 0f
                    )
                )
            }
        }

        withContext(Dispatchers.Main) {
            updateChartValues(fragment, binding, entries.map { it.y.toInt() }, dayKeys, scope.coroutineContext)
        }
    }
}
