package app.dispatch

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import app.repository.ChartLabelFormatter
import app.repository.WeekAxisRenderer
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.WeekDayHelper

/**
 * Applies renderer, data and styling to the home bar chart. It touches views, so it must run on
 * the main thread; WeeklyGraphLoader calls it inside Dispatchers.Main.
 */
class ChartUpdateCoroutine(
    private val fragment: HomeFragment,
    private val dayLabels: List<String>,
    private val entries: MutableList<BarEntry>,
    private val goal: Int,
) {
    fun update() {
        // When the fragment is detached, activity is null, so a null renderer is set and the two
        // assignments below are skipped.
        val customRenderer = (fragment.activity)?.let {
            WeekAxisRenderer(
                it,
                fragment.binding.barChartHome.viewPortHandler,
                fragment.binding.barChartHome.xAxis,
                fragment.binding.barChartHome.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        }
        fragment.binding.barChartHome.setXAxisRenderer(customRenderer)
        customRenderer?.weekLabels = WeekDayHelper.weekLabels()
        customRenderer?.dayCount = dayLabels.size
        val weekDayNames =
            fragment.getWeekDayNames(HomeFragment.weeklyGraphDays)

        // setUpBarChart must run before barData is read; the axis setup and applyEmptyColor below
        // depend on that data.
        fragment.barChartManager.setUpBarChart(fragment.binding.barChartHome, entries)
        val barData = fragment.binding.barChartHome.barData
        fragment.binding.barChartHome.setData(barData)

        // Hide chart description
        fragment.binding.barChartHome.setDescription(Description().apply { text = "" })
        val resources: Resources = fragment.barChartManager.resources
        // Customize X-axis
        fragment.binding.barChartHome.xAxis.apply {
            valueFormatter = ChartLabelFormatter(weekDayNames, 0)
            setTextColor(resources.getColor(R.color.textColor))
            // A granularity of 1 gives one label per bar index, so bars at x = 0..6 each map to
            // one day name.
            granularity = 1f
            isGranularityEnabled = true
            position = XAxis.XAxisPosition.BOTTOM
            q = false
            r = false
        }

        // Customize Y-axis
        val leftAxis = fragment.binding.barChartHome.axisLeft
        fragment.barChartManager.configureLeftAxis(leftAxis, barData.a)

        // Disable right Y-axis
        fragment.binding.barChartHome.axisRight.isEnabled = false
        // Remove legend
        fragment.binding.barChartHome.legend.isEnabled = false

        fragment.binding.barChartHome.legend.textColor = ResourcesCompat.getColor(
            resources,
            R.color.textColor, null
        )

        // Markers stay off while the chart is styled and are switched back on after the invalidate
        // and showStar.
        fragment.binding.barChartHome.setDrawMarkers(false)
        // Disable background grid
        fragment.binding.barChartHome.setDrawGridBackground(false)

        // Disable bar shadows
        fragment.binding.barChartHome.setDrawBarShadow(false)

        fragment.binding.barChartHome.setDrawValueAboveBar(true)
        fragment.binding.barChartHome.axisLeft.r = false
        fragment.binding.barChartHome.axisLeft.q = false
        // This later call overrides the earlier setDrawBarShadow(false), so bar shadows end up
        // drawn.
        fragment.binding.barChartHome.setDrawBarShadow(true)
        fragment.binding.barChartHome.axisLeft.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.textColor, null
            )
        )

        fragment.barChartManager.applyEmptyColor(barData)

        // Refresh chart
        fragment.binding.barChartHome.invalidate()

        fragment.barChartManager.showStar(goal)

        // unitText shows lastSelectedIndex, which WeeklyGraphLoader sets to the weekly average
        // before calling update.
        fragment.binding.barChartHome.setDrawMarkers(true)
        (fragment.binding.unitText).setText(fragment.lastSelectedIndex.toString())

    }
}
