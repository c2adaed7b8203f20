/*
 * Chart marker that, for a highlighted entry, shows the label at its x position and its y value
 * with a weight unit.
 */
package app.repository

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class ChartMarkerView2(context: Context, private val labels: ArrayList<String>) :
    MarkerView(context, R.layout.chart_marker_layout) {
    private val timeText: TextView = requireViewById(R.id.tv_time)
    private val stepsText: TextView = requireViewById(R.id.tv_steps)
    private var weightUnit: String = "kg" // Default unit
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // x is truncated, so 2.7 selects labels[2]. A negative or too-large index shows blank
        // text.
        val index = e.x.toInt()

        if (index >= 0 && index < labels.size) {
            val label = labels[index]
            timeText.text = label
        } else {
            timeText.text = ""
        }

        // y is truncated, so 72.9 shows as "72 kg".
        val weightText = "${e.y.toInt()} $weightUnit"
        stepsText.text = weightText
    }

    override fun getOffset(): MPPointF {
        // Places the marker centred horizontally and directly above the touched point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    fun setCurrentWeightUnit(unit: String) {
        // Any unit other than "kg" is shown as "lbs".
        this.weightUnit = if (unit == "kg") "kg" else "lbs"
    }

}
