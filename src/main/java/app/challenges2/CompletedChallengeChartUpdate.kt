package app.challenges2

import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment

internal suspend fun CompletedChallengeFragment.updateChallengesChartEntry(
    labels: MutableList<String>,
    waterAmountList: MutableList<Float?>,
    waterGoal: Int
) {

    val healthResources = repository
    val chart = binding.barChartFailedChallenge
    // Bars are built first, because chart.barData is read after this call for the stacked data.
    healthResources.setupWaterBars(chart, labels)
    repository.setupWeekChartStacked(chart, chart.barData, waterAmountList)
    repository.highlightStars(steps = waterGoal.toFloat())
    chart.setDrawMarkers(true)
    dataSource?.setChartView(chart)
    // When dataSource is null, the chart's marker is cleared.
    chart.marker = dataSource
    dataSource?.setCurrentButton(challengeData?.waterUnits ?: "")


}
