/*
 * Fills the failed-challenge bar chart with one water bar per day, applies the week labels and
 * goal highlighting, then attaches dataSource as the chart's marker.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import com.github.mikephil.charting.data.BarEntry

internal suspend fun CompletedChallengeFragment.updateChallengesChartEntry(
    labels: MutableList<String>,
    waterAmountList: MutableList<Float?>,
    waterGoal: Int
) {

    val healthResources = repository
    val chart = binding.barChartFailedChallenge
    // Each bar's x is its list index and a null amount is drawn as 0, e.g. [250, null] gives bars
    // (0, 250) and (1, 0).
    healthResources.setupWaterBars(chart, waterAmountList.mapIndexed { day, amount -> BarEntry(day.toFloat(), amount ?: 0f) })
    repository.setupWeekChartStacked(chart, chart.barData, labels)
    repository.highlightStars(dailyGoal = waterGoal.toFloat())
    chart.setDrawMarkers(true)
    dataSource?.setChartView(chart)
    chart.marker = dataSource
    dataSource?.setCurrentButton(challengeData?.waterUnits ?: "")


}
