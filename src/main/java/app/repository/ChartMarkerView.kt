/*
 * Popup marker for an MPAndroidChart chart whose x values index daysList. refreshContent writes
 * the day label from that list and formats the value label by currentButton, which
 * setCurrentButton changes. getOffset places the popup centred above the touched point.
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
class ChartMarkerView(
    context: Context,
    layoutResource: Int,
    daysList: ArrayList<String>
) : MarkerView(context, layoutResource) {

    /**
     * requireViewById throws during construction if the layout lacks tv_time or tv_steps.
     */
    private val dayLabel: TextView = requireViewById(R.id.tv_time)
    private val valueLabel: TextView = requireViewById(R.id.tv_steps)

    /**
     * Chooses the value format and is read on every highlight, so it must be set before the user
     * touches a point; the default is "steps".
     */
    private var currentButton: String = "steps"

    private val daysList = daysList

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val x = e.x // Index into daysList
        Log.i("MarkerView", "refreshContent: e.x=$x, e.y=${e.y}")
        Log.i("MarkerView","refreshContent list size: ${daysList.size} and list: ${daysList}"
        )
        // The float x is truncated to an index, so x = 2.7 reads daysList[2]; an index outside the
        // list leaves the day label blank.
        if (x.toInt() in daysList.indices) {
            Log.i("MarkerView","Valid xIndex: ${x.toInt()}, daysList[xIndex]: ${daysList[x.toInt()]}")
            dayLabel.text = daysList[x.toInt()]
        } else {
            Log.i("MarkerView", "Invalid xIndex: ${x.toInt()}")
            dayLabel.text = ""
        }
        Log.i("current_button", "refreshContent: $currentButton and e: $e")
        when (currentButton) {
            "steps" -> {
                valueLabel.text = "${e.y.toInt()} steps"
            }
            "distance" -> {
                // Formats to two decimals in the default locale, so 3.456 shows as "3.46" and may
                // use a comma separator.
                val distance = e.y.let { String.format("%.2f", it) }
                valueLabel.text = "$distance km".also {
                    Log.i("MarkerView", "Distance Text: $it")
                }
            }
            "calories" -> {
                val calories = e.y.let { String.format("%.2f", it) }
                valueLabel.text = "$calories cal".also {
                    Log.i("MarkerView", "Calories Text: $it")
                }
            }
            "time" -> {
                // The value is truncated to an Int number before formatDuration receives it.
                val timeFormatted = CacheMetadata.formatDuration(e.y.toInt())
                valueLabel.text = timeFormatted.also {
                    Log.i("MarkerView", "Time Text: $it")
                }
            }
            else -> {
                // For any other key the value is shown as an integer followed by the key itself,
                // so "water" with y = 5.8 gives "5 water".
                valueLabel.text = "${e.y.toInt()} $currentButton"
            }
        }
        // The base class lays the marker out only after both labels hold their new text.
        super.refreshContent(e, highlight)
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker left by half its width and up by its full height, so its bottom centre
        // sits on the highlighted point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    @SuppressLint("DefaultLocale")
    fun setCurrentButton(currentButton: String) {
        this.currentButton = currentButton
        Log.i("current_button", "DaysCustomMarkerView: $daysList")
        Log.i("current_button", "setCurrentButton: ${this.currentButton}")
    }
}
