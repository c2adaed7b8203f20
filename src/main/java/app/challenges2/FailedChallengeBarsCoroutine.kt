/*
 * Turns a failed challenge's daily records into bar entries and shows them on the fragment's
 * chart. update looks up each day by name through the fragment's sheetsHelper and appends one
 * BarEntry per day index to the shared entries list. It then switches to the main thread so
 * setBarChartLabels can apply the labels, bars, goal and marker.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FailedChallengeBarsCoroutine(
    private val count: Int,
    private val label: String?,
    private val multiplier: Int,
    private val fragment: FailedChallengeFragment,
    private val names: List<String>,
    private val entries: MutableList<BarEntry>,
    private val labels: List<String>
) {
    /**
     * names must hold at least count items. entries is only appended to, so a second call adds its
     * bars after the first ones.
     */
    suspend fun update() {
        for (i in 0 until count) {
            // With a null label no lookup is made, so every day falls through to the zero bar.
            val data = label?.let {
                fragment.sheetsHelper.getChallengeDay(
                    fragment.requireContext(),
                    names[i],
                    it
                )
            }
            if (data != null) {
                Log.i("FAILED_TAG", "range Data: $data")
                val daySteps = data.daySteps
                Log.i("FAILED_TAG", "day steps: $daySteps")

                // A record whose daySteps is null adds no bar at that index.
                daySteps?.let { steps ->
                    when {
                        steps >= 1 -> {
                            // Clamps the stored record to 1, so with multiplier 250 a day with 3
                            // steps draws a 250 bar, the same as a day with 1.
                            data.daySteps = 1
                            val adjustedSteps = data.daySteps?.times(multiplier) ?: 0
                            entries.add(BarEntry(i.toFloat(), adjustedSteps.toFloat()))
                        }

                        else -> {
                            val adjustedSteps = data.daySteps?.times(multiplier) ?: 0
                            entries.add(BarEntry(i.toFloat(), adjustedSteps.toFloat()))
                        }
                    }
                }

            } else {
                Log.i("FAILED_TAG", "range Data: null")
                Log.i("FAILED_TAG", "day steps: 0")
                entries.add(BarEntry(i.toFloat(), 0f))
            }
        }

        // Chart views must be touched on the main thread. The multiplier doubles as the goal line.
        withContext(Dispatchers.Main) {
            setBarChartLabels(fragment, entries, labels, multiplier)
        }
    }
}

/** The daily-water failed challenge's chart: its day labels, its water bars and its target as the goal. */
internal fun setBarChartLabels(fragment: FailedChallengeFragment, entries: List<BarEntry>, labels: List<String>, goal: Int) {
    val chart = fragment.binding.barChartFailedChallenge
    fragment.repository.setLabels(chart, labels)
    fragment.repository.setupWaterBars(chart, entries)
    fragment.repository.setGoal(goal)
    chart.setDrawMarkers(true)
    fragment.markerView?.setChartView(chart)
    chart.marker = fragment.markerView
}
