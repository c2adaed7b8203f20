/*
 * Sets up the challenge bar chart in a DistanceSample binding for a StartedChallengeFragment. It
 * draws water bars from dataList and a stacked week chart labeled by goalList, then binds markers
 * to the fragment's chartMarker. For uniqueId "w2", "w3" or "w4", the marker's current button is
 * first reset to an empty string. In between, a progress coroutine for the challenge starts on IO
 * and is not awaited.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binding.DistanceSample

class StartedChallengeChartTask constructor(
    private val fragment: StartedChallengeFragment,
    private val otherWaterBinding: DistanceSample,
    private val dataList: List<BarEntry>,
    private val goalList: List<String>,
    private val exceptionHandler: CoroutineExceptionHandler
) {
    fun run() {
        val fragment = fragment
        val challengeData = fragment.challengeData
        val categoryId = challengeData?.uniqueId
        // Other ids, including null, leave the marker button as it is.
        when (categoryId) {
            "w2", "w3", "w4" -> fragment.chartMarker?.setCurrentButton("")
        }
        // Reading chartHelper.value creates the helper on first access.
        fragment.getChartHelper().setupWaterBars(otherWaterBinding.barChartChallenge, dataList)
        // barData is read after setupWaterBars runs, so it reflects that call's changes to the
        // chart.
        fragment.getChartHelper().setupWeekChartStacked(
            otherWaterBinding.barChartChallenge,
            otherWaterBinding.barChartChallenge.barData,
            goalList
        )
        val challengeData2 = fragment.challengeData
        val myUniqueID = challengeData2?.uniqueId
        // requireContext runs inside the IO coroutine. If the fragment is detached by then, the
        // throw goes to exceptionHandler.
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            fragment.startedChallengeProgressCoroutine2(myUniqueID)
        }
        otherWaterBinding.barChartChallenge.setDrawMarkers(true)
        fragment.chartMarker?.setChartView(otherWaterBinding.barChartChallenge)
        otherWaterBinding.barChartChallenge.marker = fragment.chartMarker
    }
}
