/*
 * Fills a challenge's water bar chart from chartValues and chartLabels and attaches the fragment's
 * marker. Its stars are highlighted from the stored water amount or, when that is missing, from a
 * background repository fetch.
 */
package app.challenges2

import android.util.Log
import app.binding.CalorieSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun updateChartValues(
    fragment: StartedChallengeFragment,
    waterBinding: CalorieSample,
    chartValues: List<Int>,
    chartLabels: List<String>,
    coroutineContext: CoroutineContext
) {
    val chartHelper = fragment.getChartHelper()
    // Each value becomes a bar at x equal to its index, so [250, 0, 500] gives bars at 0, 1 and 2.
    chartHelper.setupWaterBars(
        barChart = waterBinding.barChartChallenge,
        entries = chartValues.mapIndexed { day, value -> BarEntry(day.toFloat(), value.toFloat()) }
    )
    val barData = waterBinding.barChartChallenge.barData
    chartHelper.setupWeekChartStacked(
        chart = waterBinding.barChartChallenge,
        barData = barData,
        keys = chartLabels
    )
    fragment.challengeData?.waterAmount?.toFloat()
        ?.let {
            Log.i("STAR_TAG", "progress: $it")
            chartHelper.highlightStars(
                it
            )
        } ?: run {
            val uniqueId = fragment.challengeData?.uniqueId
            // coroutineContext is added after Dispatchers.IO, so its elements override IO, and the
            // function returns before this fetch updates the stars on Main.
            CoroutineScope(Dispatchers.IO + coroutineContext)
                .launch {
                    val allFetchedData = withContext(Dispatchers.IO) {
                        fragment.challengeData?.waterAmount.toString() to uniqueId?.let {
                            fragment.challengeData?.uniqueId?.let { type ->
                                fragment.getRepository().getWaterAmount(fragment.requireContext(), it, type)
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        Log.i("STAR_TAG", "actual water amount and waterAmount: $allFetchedData")
                        // Prefers the repository value, then the stored amount read as text. A
                        // null amount becomes "null", which toFloatOrNull turns into null, so 0f
                        // is used.
                        chartHelper.highlightStars(
                            allFetchedData.second ?: allFetchedData.first.toFloatOrNull() ?: 0f
                        )
                    }
                }
        }
    fragment.challengeData?.waterAmount?.toFloat()?.let {
        chartHelper.highlightStars(it)
    }

    waterBinding.barChartChallenge.setDrawMarkers(true)
    fragment.chartMarker?.setChartView(waterBinding.barChartChallenge)
    waterBinding.barChartChallenge.marker = fragment.chartMarker
}
