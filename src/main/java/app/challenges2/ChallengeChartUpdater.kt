/*
 * Rebuilds the challenge bar chart. The fragment's bar manager first builds the chart from the
 * entries, then applies per-day styling with the highlight labels, then optionally highlights the
 * selected bar. Last, the fragment's marker is attached to the chart.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import app.binding.StepSample

class ChallengeChartUpdater(
    private val fragment: StartedChallengeFragment,
    private val binding: StepSample,
    private val entries: List<BarEntry>,
    private val highlights: List<String>,
    private val selectedIndex: Int?
) {
    fun update() {
        fragment.barManager.setUpBarChart(binding.barChartChallenge, entries)
        // This reads barData back from the chart, so it must run after setUpBarChart.
        fragment.barManager.setupDayChart(
            binding.barChartChallenge, binding.barChartChallenge.barData, highlights
        )
        // A null selectedIndex skips highlighting; otherwise the index is passed on as a float x
        // position.
        selectedIndex?.let { fragment.barManager.highlightStars(it.toFloat()) }
        binding.barChartChallenge.setDrawMarkers(true)
        fragment.chartMarker?.setChartView(binding.barChartChallenge)
        // If chartMarker is null, setChartView is skipped and the chart's marker is set to null.
        binding.barChartChallenge.marker = fragment.chartMarker
    }
}
