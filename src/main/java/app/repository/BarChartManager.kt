package app.repository

import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarData
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.content.res.Resources
import android.util.Log
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.example.pedometer.models.StepCountModel
import android.widget.TextView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.math.abs

/**
 * barDataSet holds the set built by the latest setUpBarChart; highlightStars does nothing before
 * that runs.
 */
class BarChartManager(val context: Context, val resources: Resources) {

    var barDataSet: BarDataSet? = null
    /**
     * Expects barData to hold at least one data set, the first an BarDataSet; otherwise indexing or
     * the cast throws.
     */
    fun applyEmptyColor(barData: BarData) {
        (barData.i[0] as BarDataSet).v = ResourcesCompat.getColor(resources, R.color.emptyColor, null)
    }

    fun styleXAxis(xAxis: XAxis, keyList: List<String>) {
        xAxis.e = resources.getColor(R.color.textColor) // X-axis label color
        xAxis.o = 1f
        xAxis.p = true
        xAxis.F = 2
        xAxis.q = false
        xAxis.r = false
        // Mode 2 labels each point with the list entry at its index.
        xAxis.f = ChartLabelFormatter(keyList, 2)
    }

    fun setupDayChart(chart: BarChart, barData: BarData, keys: List<String>) {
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
        // barData.a becomes the fixed left-axis maximum.
        configureLeftAxis(leftAxis, barData.a)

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
        // This later call decides the final bar-shadow state, true.
        chart.setDrawBarShadow(true)
        chart.axisLeft.e = ResourcesCompat.getColor(resources, R.color.textColor, null)

        // Apply empty color logic and refresh chart
        applyEmptyColor(barData)
        // Fewer than four keys use 4f, otherwise 5.5f: 3 keys give 4f, 7 keys give 5.5f.
        if (keys.size< 4 ) {
            chart.r(4f)
        }else{
            chart.r(5.5f)
        }
        chart.invalidate()
    }

    /**
     * The range page's form (StepsLoader): the bars take [colors] by index (null: the bar colour);
     * its x labels are drawn by the page's own axis renderer.
     */
    @JvmName("setupDayChartColors")
    fun setupDayChart(chart: BarChart, barData: BarData, colors: List<Int?>) {
        val barColor = ResourcesCompat.getColor(resources, R.color.primaryBar, null)
        (barData.i[0] as BarDataSet).colors = colors.map { it ?: barColor }
        chart.data = barData
        chart.invalidate()
    }

    /**
     * Only the map's size is used here, for the 4f/5.5f choice; the hour-mode formatter never
     * reads its entries.
     */
    fun setupMapChart(chart: BarChart, barData: BarData, stepData: Map<String, Int>) {
        chart.data = barData

        // Chart description
        val description = Description()
        description.f = ""
        chart.description = description

        // Style X-axis
        val xAxis = chart.xAxis
        xAxis.e = resources.getColor(R.color.textColor) // X-axis label color
        xAxis.o = 1f
        xAxis.p = true
        xAxis.F = 2
        xAxis.q = false
        xAxis.r = false
        xAxis.f = ChartLabelFormatter(stepData)

        // Style Y-axis (left)
        val leftAxis = chart.axisLeft
        configureLeftAxis(leftAxis, barData.a)

        // Disable right Y-axis
        val rightAxis = chart.axisRight
        rightAxis.a = false

        // Customize legend text color
        val legend = chart.legend
        legend.a = false
        legend.e = ResourcesCompat.getColor(resources, R.color.textColor, null) // Legend text color

        // Enable markers, disable grid background
        chart.setDrawMarkers(true)
        chart.setDrawGridBackground(false)

        //shadow
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.axisLeft.r = false
        chart.axisLeft.q = false
        chart.setDrawBarShadow(true)
        chart.axisLeft.e = ResourcesCompat.getColor(resources, R.color.textColor, null)

        if (stepData.size< 4 ){
            chart.r(4f)
        }else{
            chart.r(5.5f)
        }

        // Apply empty color logic and refresh chart
        applyEmptyColor(barData)

        chart.invalidate()
    }

    fun configureLeftAxis(leftAxis: YAxis, maxValue: Float) {
        leftAxis.apply {
            y = true
            B = 0f // Set minimum value
            // This C uses A before it is reassigned; the assignment after A = maxValue replaces
            // it.
            C = abs(A - 0f)
            s = true
            q = true
            e = resources.getColor(R.color.textColor) // Label color
            z = true // Custom axis maximum
            A = maxValue // Axis maximum based on data
            // With B at 0, C equals |maxValue|, e.g. 8000 gives 8000 and -50 gives 50.
            C = abs(A - B)
            // b() runs only after A, B and C hold their final values.
            b()
            f = LeftAxisFormatter() // Apply custom label formatting
        }
    }

    /**
     * Each call replaces barDataSet, so highlightStars acts on the newest entries.
     */
    fun setUpBarChart(barChart: BarChart, entries: List<BarEntry>) {
        barDataSet = BarDataSet(entries).apply {
            this.m = Utils.convertDpToPixel(12f) // Set value text size
            g(ResourcesCompat.getColor(resources, R.color.primaryBar, null)) // Set bar color
            t = ResourcesCompat.getColor(resources, R.color.primaryBar, null)
            j = false
        }
        Log.i("bar_data", "setUpBarChart: $barDataSet")

        val barData = BarData(barDataSet)
        Log.i("bar_data", "bar data: $barData")
        barChart.setScaleEnabled(false)

        if (barDataSet != null) {
            barChart.data = barData
            barChart.invalidate()
        } else {
            barChart.data = null
            barChart.invalidate()
        }
    }

    /**
     * Entries at or above the goal get the star; with goal 10000, 10000 qualifies and 9999 does
     * not. Others keep their drawable.
     */
    fun highlightStars(dailyGoal: Float) {
        // One drawable instance is shared by every starred entry.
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

    /**
     * Adds up over the days of [entries] (each carrying its day's StepCountModel as data) the
     * figure [label] ends with: DISTANCE, CALORIES, ACTIVE_TIME (the time text's digits), else the
     * bar values (steps). A label with AVG divides the total by the number of days.
     */
    fun sum(entries: List<BarEntry>, label: String): Float {
        val days = entries.map { it.data as? StepCountModel }
        val total = when {
            label.endsWith("DISTANCE") -> days.sumOf { (it?.distanceCovered ?: 0f).toDouble() }
            label.endsWith("CALORIES") -> days.sumOf { (it?.caloriesBurnt ?: 0f).toDouble() }
            label.endsWith("ACTIVE_TIME") -> days.sumOf { it?.timeTravelled?.filter { c -> c.isDigit() }?.toIntOrNull() ?: 0 }.toDouble()
            else -> entries.sumOf { it.y.toDouble() }
        }
        return (if (label.contains("AVG") && entries.isNotEmpty()) total / entries.size else total).toFloat()
    }

    /**
     * Charts a run of days: the bars (starred at [goalCount]), the left axis up to [maxSteps], the
     * marker, and the bar at [savedDayIndex] (today; -1 when outside the run) highlighted.
     */
    fun setupCartChartData(
        chart: BarChart, entries: List<BarEntry>, minSteps: Float, maxSteps: Float, goalCount: Int,
        previousDate: String, currentDate: String, isDay: String, chartMarker: MarkerView?,
        savedDayIndex: Int, isLastSevenDays: Boolean, isReports: Boolean, sourceFragment: String,
        isRange: Boolean, rangeStartDate: String, rangeEndDate: String
    ) {
        setUpBarChart(chart, entries)
        highlightStars(goalCount.toFloat())
        configureLeftAxis(chart.axisLeft, maxSteps)
        chart.axisRight.a = false
        chart.marker = chartMarker
        if (savedDayIndex >= 0) chart.highlightValue(savedDayIndex.toFloat(), 0, false)
        chart.invalidate()
    }

    /** A tapped bar shows its steps, its day's distance and calories, and its date in the texts. */
    fun setBarSelectionListener(chart: BarChart, stepsText: TextView, kmAndCaloriesText: TextView, overviewText: TextView, todayText: String) {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                val day = e.data as? StepCountModel
                stepsText.text = "${e.y.toInt()}"
                kmAndCaloriesText.text = "${day?.distanceCovered ?: 0f} km  ${day?.caloriesBurnt ?: 0f} cal"
                overviewText.text = day?.date ?: ""
            }
        })
    }
}
