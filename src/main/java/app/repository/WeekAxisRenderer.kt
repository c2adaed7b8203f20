/*
 * Draws each x-axis label for the chart library's axis renderer, skipping indexes beyond a cap and
 * recolouring chosen ones. Callers set the public fields before a draw; their defaults, -1 and
 * Int.MAX_VALUE, switch off highlighting, greying and the cap.
 */
package app.repository

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * X-axis labels of the day and week charts. Only the first labels up to the smallest of the
 * counts are drawn; today's label (daysOfWeek) and the selected week's label are drawn in the bar
 * colour, labels from colorStartIndex on in grey.
 */
class WeekAxisRenderer(
    context: Context,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    /**
     * Resolved once, when the renderer is built.
     */
    private val highlightColor = ContextCompat.getColor(context, R.color.primaryBar)

    var daysOfWeek = -1
    var colorStartIndex = Int.MAX_VALUE
    var selectedWeek = -1
    var weekTotal = Int.MAX_VALUE
    var axisLabelCount = Int.MAX_VALUE
    var labelsCount = Int.MAX_VALUE

    override fun drawLabel(canvas: Canvas, label: String, x: Float, y: Float, paint: Paint, index: Int) {
        // With weekTotal 5, axisLabelCount 7 and labelsCount 7 the cap is 5, so labels at indexes
        // 5 and 6 are skipped.
        if (index < 0 || index >= minOf(weekTotal, axisLabelCount, labelsCount)) return
        // The paint is shared by every label, so its colour is saved here and restored after
        // drawing.
        val axisColor = paint.color
        paint.color = when {
            index == daysOfWeek || index == selectedWeek -> highlightColor
            index >= colorStartIndex -> Color.GRAY
            else -> axisColor
        }
        canvas.drawText(label, x, y, paint)
        paint.color = axisColor
    }
}
