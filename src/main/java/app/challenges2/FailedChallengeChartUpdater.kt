package app.challenges2

import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.github.mikephil.charting.data.BarEntry

class FailedChallengeChartUpdater(
    private val fragment: FailedChallengeFragment,
    private val entries: List<BarEntry>,
    private val labels: List<String>,
    private val highlightedIndex: Int
) {
    fun update() {
        fragment.repository.let { it.setupWaterBars(fragment.binding.barChartFailedChallenge, entries) }
        // Runs after setupWaterBars and passes the chart's barData as it stands at that point.
        fragment.repository.let { it.setupWeekChartStacked(fragment.binding.barChartFailedChallenge, fragment.binding.barChartFailedChallenge.barData, labels) }
        fragment.repository.highlightStars(highlightedIndex.toFloat())
        fragment.binding.barChartFailedChallenge.apply {
            setDrawMarkers(true)
            // The marker gets its chart view before being attached. If markerView is null, the
            // chart's marker is set to null.
            fragment.markerView?.setChartView(this)
            setMarker(fragment.markerView)
        }
    }
}
