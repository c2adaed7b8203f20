/*
 * Fills the failed-challenge bar chart of a CompletedChallengeFragment from the given entries and
 * labels, then attaches the fragment's dataSource as the chart marker. Categories "w2", "w3" and
 * "w4" get water bars and a stacked week chart from the repository, and a progress load starts in
 * the background. Every other category gets a day chart from stackedChartHelper with the step
 * target highlighted.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompletedChallengesChartTask constructor(
    private val categoryId: String,
    private val fragment: CompletedChallengeFragment,
    private val entries: List<BarEntry>,
    private val labels: List<String>
) {
    fun run() {
        when (categoryId) {
            "w2", "w3", "w4" -> {
                // The barData passed to the next call is read after setupWaterBars runs, so it
                // reflects that call's changes to the chart.
                fragment.repository.setupWaterBars(fragment.binding.barChartFailedChallenge, entries)
                fragment.repository.setupWeekChartStacked(
                    fragment.binding.barChartFailedChallenge,
                    fragment.binding.barChartFailedChallenge.barData,
                    labels
                )
                val challengesDataModel = fragment.challengeData
                val uniqueId = challengesDataModel?.uniqueId

                // The progress load runs on IO with the fragment's exceptionHandler and is not
                // awaited, so the marker setup below goes ahead without it.
                CoroutineScope(Dispatchers.IO + fragment.exceptionHandler).launch {
                    fragment.completedChallengeProgressCoroutine(uniqueId)
                }
            }

            else -> {
                fragment.stackedChartHelper.setUpBarChart(fragment.binding.barChartFailedChallenge, entries)
                fragment.stackedChartHelper.setupDayChart(
                    fragment.binding.barChartFailedChallenge,
                    fragment.binding.barChartFailedChallenge.barData,
                    labels
                )
                // keep only digits and the decimal point of the challenge steps
                val steps = fragment.challengeData?.challengeSteps?.replace(Regex("[^\\d.]"), "")
                val targetSteps = steps?.let { (it.toDouble() * 1000).toInt() }
                if (targetSteps != null) {
                    fragment.stackedChartHelper.highlightStars(targetSteps.toFloat())
                }
            }
        }
        // Both branches enable markers; if dataSource is null, the chart's marker is set to null.
        fragment.binding.barChartFailedChallenge.setDrawMarkers(true)
        fragment.dataSource?.setChartView(fragment.binding.barChartFailedChallenge)
        fragment.binding.barChartFailedChallenge.marker = fragment.dataSource

    }
}
