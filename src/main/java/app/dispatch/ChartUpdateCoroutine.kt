/*
 * Redraws the home screen's weekly step bar chart from entries that were already collected, then
 * shows the weekly average. It installs a WeekAxisRenderer, lets the fragment's chartRenderer
 * build the bars, and then styles the axes, legend and drawing flags on the same chart through the
 * binding. chartRenderer must be set before update runs, because every use goes through !! and
 * throws on null. The method touches views, so it belongs on the main thread, and
 * WeeklyGraphLoader switches to Dispatchers.Main before calling it.
 */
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
import kotlin.jvm.internal.WeekUtils

class ChartUpdateCoroutine(
    private val fragment: HomeFragment,
    private val dayLabels: List<String>,
    private val entries: MutableList<BarEntry>,
    private val goal: Int,
) {
    fun update() {
        // The renderer is built only while the fragment is attached to an activity. Without one it
        // stays null, and the ?. calls below skip setting its day fields.
        val customRenderer = (fragment.activity)?.let {
            WeekAxisRenderer(
                it,
                fragment.getBinding().barChartHome.viewPortHandler,
                fragment.getBinding().barChartHome.xAxis,
                fragment.getBinding().barChartHome.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        }
        fragment.getBinding().barChartHome.setXAxisRenderer(customRenderer)
        // Today's label in the bar colour, and no day greyed out (as the weekly report sets them).
        customRenderer?.daysOfWeek = WeekUtils.todayIndex()
        customRenderer?.colorStartIndex = dayLabels.size
        val weekDayNames =
            HomeFragment.getWeekDayNames(fragment, HomeFragment.weeklyGraphDays)

        // The bar data read back here is whatever setUpBarChart left on the chart. The left-axis
        // and empty-colour steps below work on this same object.
        fragment.chartRenderer!!.setUpBarChart(fragment.getBinding().barChartHome, entries)
        val barData = fragment.getBinding().barChartHome.barData
        fragment.getBinding().barChartHome.setData(barData)

        // Hide chart description
        fragment.getBinding().barChartHome.setDescription(Description().apply { text = "" })
        // Colours are resolved through chartRenderer's resources rather than the fragment's own.
        val resources: Resources = fragment.chartRenderer!!.resources
        // Customize X-axis
        fragment.getBinding().barChartHome.xAxis.apply {
            // Labels come from getWeekDayNames for HomeFragment.weeklyGraphDays, the first day
            // that WeekStartLoader stores. A granularity of 1 keeps the axis at whole steps, one
            // label per bar index from 0 to 6.
            valueFormatter = ChartLabelFormatter(weekDayNames, 0)
            setTextColor(resources.getColor(R.color.textColor))
            granularity = 1f
            isGranularityEnabled = true
            position = XAxis.XAxisPosition.BOTTOM
            q = false
            r = false
        }

        // Customize Y-axis
        val leftAxis = fragment.getBinding().barChartHome.axisLeft
        fragment.chartRenderer!!.configureLeftAxis(leftAxis, barData.a)

        // Disable right Y-axis
        fragment.getBinding().barChartHome.axisRight.isEnabled = false
        // Remove legend
        fragment.getBinding().barChartHome.legend.isEnabled = false

        fragment.getBinding().barChartHome.legend.textColor = ResourcesCompat.getColor(
            resources,
            R.color.textColor, null
        )

        fragment.getBinding().barChartHome.setDrawMarkers(false)
        // Disable background grid
        fragment.getBinding().barChartHome.setDrawGridBackground(false)

        // Disable bar shadows
        fragment.getBinding().barChartHome.setDrawBarShadow(false)

        fragment.getBinding().barChartHome.setDrawValueAboveBar(true)
        fragment.getBinding().barChartHome.axisLeft.r = false
        fragment.getBinding().barChartHome.axisLeft.q = false
        fragment.getBinding().barChartHome.setDrawBarShadow(true)
        fragment.getBinding().barChartHome.axisLeft.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.textColor, null
            )
        )

        // The empty colour is applied after all styling and before invalidate, so the redraw
        // includes it.
        fragment.chartRenderer!!.applyEmptyColor(barData)

        // Refresh chart
        fragment.getBinding().barChartHome.invalidate()

        // The step goal goes in as a float, e.g. a goal of 6000 becomes 6000f.
        fragment.chartRenderer!!.highlightStars(goal.toFloat())

        // Markers come back on only after the redraw and the star highlighting. unitText then
        // shows lastSelectedIndex, which WeeklyGraphLoader sets to the weekly average just before
        // calling update.
        fragment.getBinding().barChartHome.setDrawMarkers(true)
        (fragment.getBinding().unitText).setText(fragment.lastSelectedIndex.toString())

    }
}
