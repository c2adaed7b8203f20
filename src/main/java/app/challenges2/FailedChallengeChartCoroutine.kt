/*
 * Fills the failed-challenge bar chart with labels and values through the repository and attaches
 * the marker view. For frequency "w2", "w3" or "w4" it also launches an IO coroutine that reads
 * the day record for the challenge's uniqueId and hands its step count to failedProgressUpdate on
 * the main thread. For any other frequency it draws a goal line taken from challengeSteps instead.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun FailedChallengeFragment.failedChallengeChartCoroutine(
    frequency: String,
    xVals: List<String>,
    yVals: List<Float>
) {
    if (frequency == "w2"
        || frequency == "w3"
        || frequency == "w4") {
        repository.setLabels(binding.barChartFailedChallenge, xVals)
        repository.setValues(binding.barChartFailedChallenge, binding.barChartFailedChallenge.barData, yVals)
        binding.barChartFailedChallenge.setDrawMarkers(true)
        val uniqueId = challengeModel?.uniqueId
        // The launch is not awaited, so the marker setup below runs before the day record arrives;
        // steps is null when uniqueId or the record is missing.
        CoroutineScope(Dispatchers.IO + dispatcher).launch {
            val daysModel = if (uniqueId == null) null else sheetsHelper.getChallengeDayByUniqueId(requireContext(), uniqueId)
            val steps = daysModel?.daySteps?.toFloat()
            Log.i("STAR_TAG", "progress steps: $steps")
            withContext(Dispatchers.Main) {
                failedProgressUpdate(steps, this@failedChallengeChartCoroutine)
            }
        }

        markerView?.setChartView(binding.barChartFailedChallenge)
        binding.barChartFailedChallenge.marker = markerView
    } else {
        repository.setLabels(binding.barChartFailedChallenge, xVals)
        repository.setValues(binding.barChartFailedChallenge, binding.barChartFailedChallenge.barData, yVals)

        //Draw goal line
        val goal = challengeModel?.challengeSteps?.replace("[^\\d.]".toRegex(), "")?.toDouble()?.times(1000)?.toInt()
        // goal is challengeSteps with everything but digits and dots stripped, times 1000: "5.5k
        // steps" gives "5.5", then 5500.
        if (goal != null) {
          repository.setGoal(goal)
        }
        binding.barChartFailedChallenge.setDrawMarkers(true)

        markerView?.setChartView(binding.barChartFailedChallenge)
        binding.barChartFailedChallenge.marker = markerView
    }
}
