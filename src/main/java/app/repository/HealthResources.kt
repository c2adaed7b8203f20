package app.repository

import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarData
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.content.res.Resources
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.math.abs

/**
 * barDataSet holds the set from the latest setupStepBars or setupWaterBars call; highlightStars
 * marks that one.
 */
class HealthResources(val context: Context, val resources: Resources) {

    var barDataSet: BarDataSet? = null
    fun applyEmptyColor(barData: BarData) {
        (barData.i[0] as BarDataSet).v = ResourcesCompat.getColor(resources, R.color.emptyColor, null)
    }
    /**
     * Matches setupWeekChartStacked except that s is false on the left axis.
     */
    fun setupWeekChart(chart: BarChart, barData: BarData, keys: List<String>) {
        chart.data = barData

        // Chart description
        val description = Description()
        description.f = ""
        chart.description = description

        // Style X-axis
        val xAxis = chart.xAxis
        // This styleXAxis uses mode 0, which may show "Today" in place of a list entry.
        styleXAxis(xAxis, keys)

        // Style Y-axis (left)
        val leftAxis = chart.axisLeft
        leftAxis.apply {
            y = true
            B = 0f // Start minimum from 0
            // Replaced after A is set, giving C = |barData.a|.
            C = abs(A - 0f)
            s = false
            q = true
            e = resources.getColor(R.color.textColor) // Y-axis label color
            z = true
            A = barData.a
            C = abs(A - B)
            b()
            f = LeftAxisFormatter()
        }

        // Disable right Y-axis
        val rightAxis = chart.axisRight
        rightAxis.a = false

        // Customize legend text color
        val legend = chart.legend
        legend.a = false
        legend.e = ResourcesCompat.getColor(resources, R.color.textColor, null) // Legend text color

        // Disable markers and grid background
        chart.setDrawMarkers(false)
        chart.setDrawGridBackground(false)

        //shadow
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.axisLeft.r = false
        chart.axisLeft.q = false
        chart.setDrawBarShadow(true)
        chart.axisLeft.e = ResourcesCompat.getColor(resources, R.color.textColor, null)

        // Apply empty color logic and refresh chart
        applyEmptyColor(barData)
        // Fixed 5.2f, unlike BarChartManager's choice by key count.
        chart.r(5.2f)
        chart.invalidate()
    }

/**
 * Differs from BarChartManager.styleXAxis only in formatter mode, 0 instead of 2.
 */
fun styleXAxis(xAxis: XAxis, keyList: List<String>) {
    xAxis.e = resources.getColor(R.color.textColor) // X-axis label color
    xAxis.o = 1f
    xAxis.p = true
    xAxis.F = 2
    xAxis.q = false
    xAxis.r = false
    xAxis.f = ChartLabelFormatter(keyList, 0)
}

/**
 * Same as setupWeekChart except s is true on the left axis.
 */
fun setupWeekChartStacked(chart: BarChart, barData: BarData, keys: List<String>) {
    chart.data = barData

    // Chart description
    val description = Description()
    description.f = ""
    chart.description = description

    // Style X-axis
    val xAxis = chart.xAxis
    styleXAxis(xAxis, keys)

    // Style Y-axis (left)
    val leftAxis = chart.axisLeft
    leftAxis.apply {
        y = true
        B = 0f // Start minimum from 0
        // Replaced after A is set, giving C = |barData.a|.
        C = abs(A - 0f)
        s = true
        q = true
        e = resources.getColor(R.color.textColor) // Y-axis label color
        z = true
        A = barData.a
        C = abs(A - B)
        b()
        f = LeftAxisFormatter()
    }

    // Disable right Y-axis
    val rightAxis = chart.axisRight
    rightAxis.a = false

    // Customize legend text color
    val legend = chart.legend
    legend.a = false
    legend.e = ResourcesCompat.getColor(resources, R.color.textColor, null) // Legend text color

    // Disable markers and grid background
    chart.setDrawMarkers(false)
    chart.setDrawGridBackground(false)

    //shadow
    chart.setDrawBarShadow(false)
    chart.setDrawValueAboveBar(true)
    chart.axisLeft.r = false
    chart.axisLeft.q = false
    chart.setDrawBarShadow(true)
    chart.axisLeft.e = ResourcesCompat.getColor(resources, R.color.textColor, null)

    chart.r(5.2f)

    // Apply empty color logic and refresh chart
    applyEmptyColor(barData)
    chart.invalidate()
}

    /**
     * Sets data without invalidate, so the chart shows it only on its next redraw.
     */
    fun setupStepBars(barChart: BarChart, entries: List<BarEntry>) {
        barDataSet = BarDataSet(entries).apply {
            m = Utils.convertDpToPixel(12f) // Set value text size
            g(ResourcesCompat.getColor(resources, R.color.primaryBar, null)) // Set bar color
            t = ResourcesCompat.getColor(resources, R.color.primaryBar, null)
            j = false
        }

        val barData = BarData(barDataSet)
        barChart.setScaleEnabled(false)
        barChart.data = barData
    }

    /**
     * Same as setupStepBars but colored with water_color.
     */
    fun setupWaterBars(barChart: BarChart, entries: List<BarEntry>) {
        barDataSet = BarDataSet(entries).apply {
            m = Utils.convertDpToPixel(12f) // Set value text size
            g(ResourcesCompat.getColor(resources, R.color.water_color, null)) // Set bar color
            t = ResourcesCompat.getColor(resources, R.color.water_color, null)
            j = false
        }

        val barData = BarData(barDataSet)
        barChart.setScaleEnabled(false)
        barChart.data = barData


    }

    /** The failed challenge's chart: one x-axis label a day. */
    fun setLabels(chart: BarChart, labels: List<String>) = styleXAxis(chart.xAxis, labels)

    /** The failed challenge's chart: one bar a day, in the order of the labels; the chart's data is replaced. */
    fun setValues(chart: BarChart, barData: BarData?, values: List<Float>) {
        setupStepBars(chart, values.mapIndexed { day, value -> BarEntry(day.toFloat(), value) })
        chart.invalidate()
    }

    /** The failed challenge's goal: the days that reached it get the star. */
    fun setGoal(goal: Int) = highlightStars(goal.toFloat())

    /** A yes/no water challenge's progress: the days that reached it get the star. */
    fun updateProgress(progress: Float) = highlightStars(progress)

    /**
     * Entries at or above the goal get the star, e.g. goal 2000 marks 2000 but not 1999.
     */
    fun highlightStars(dailyGoal: Float) {
        val barDrawable = ContextCompat.getDrawable(context, R.drawable.yellow_star)

        barDataSet?.let { dataSet ->
            dataSet.o.forEach { entry ->
                if (entry.b >= dailyGoal) {
                        dataSet.k = true
                        val offset = MPPointF(0f, 60f)
                        dataSet.l.b = offset.b
                        dataSet.l.c = offset.c
                        entry.d = barDrawable


                }
            }
        }
    }
}
