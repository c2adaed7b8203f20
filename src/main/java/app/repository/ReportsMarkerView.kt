/*
 * Popup marker for an hourly MPAndroidChart bar chart. refreshContent labels the hour that ends at
 * the entry's x and formats y according to currentButton. popup highlights the last bar, so the
 * marker appears without any touch.
 */
package app.repository

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.TextView
import app.ad.render.CacheMetadata
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

@SuppressLint("ViewConstructor")
class ReportsMarkerView(
    context: Context,
) : MarkerView(context, R.layout.chart_marker_layout) {

    /**
     * requireViewById throws during construction if chart_marker_layout lacks either label.
     */
    private val timeLabel: TextView = requireViewById(R.id.tv_time)
    private val valueLabel: TextView = requireViewById(R.id.tv_steps)

    private var currentButton: String = "steps"

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val x = e.x // The hour index
        // A key outside the four handled here leaves both labels showing their previous text.
        when (currentButton) {
            "steps" -> {
                valueLabel.text = "${e.y.toInt()} steps"
                // The label covers the hour that ends at x, so x = 14 reads "13:00 - 14:00".
                timeLabel.text = "${(x - 1).toInt()}:00 - ${x.toInt()}:00"
                super.refreshContent(e, highlight)
            }

            "distance" -> {
                // Two decimals in the default locale, so 1.234 becomes "1.23".
                val distance = e.y.let {
                    String.format("%.2f", it)
                }
                valueLabel.text = "$distance km"
                timeLabel.text = "${(x - 1).toInt()}:00 - ${x.toInt()}:00"
                super.refreshContent(e, highlight)
            }

            "calories" -> {
                val calories  = e.y.let {
                    String.format("%.2f", it)
                }
                valueLabel.text = "$calories cal"
                timeLabel.text = "${(x - 1).toInt()}:00 - ${x.toInt()}:00"
                super.refreshContent(e, highlight)
            }

            "time" -> {

                val timeFormatted = CacheMetadata.formatDuration(e.y.toInt())
                valueLabel.text = timeFormatted
                timeLabel.text = "${(x - 1).toInt()}:00 - ${x.toInt()}:00"
                super.refreshContent(e, highlight)
            }
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    /** Pops this marker up over the chart's last bar, the latest hour of the day. */
    fun popup() {
        // Returns without effect until the marker is attached to a chart that holds bar data.
        val chart = chartView ?: return
        val data = chart.barData ?: return
        // Highlights data set 0 at the largest x value and passes false, so the chart's selection
        // listener is not called.
        chart.highlightValue(data.xMax, 0, false)
    }

    @SuppressLint("DefaultLocale")
    fun setCurrentButton(currentButton: String) {
        this.currentButton = currentButton
        Log.i("current_button", "setCurrentButton: ${this.currentButton}")
    }
}
