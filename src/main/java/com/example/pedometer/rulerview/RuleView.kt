/*
 * A drag-driven ruler. onTouchEvent turns finger movement into value steps of unitWidth pixels a
 * unit, and the currentValue setter clamps, rounds and redraws. onDraw paints only the ticks that
 * fit either side of the centre, and lastX carries the drag position between move events.
 */
package com.example.pedometer.rulerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ruler.RulerValueCallback
import kotlin.math.roundToInt

/**
 * A horizontal ruler: dragging it moves the scale under a fixed centre line, one tick a unit and a
 * long tick every ten. currentValue is the value under the line, kept in tenths between minValue
 * and maxValue (the height page's defaults: 175 cm within 40 to 250); the listener hears each
 * change.
 */
class RuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The bounds are read only when currentValue is set, so changing them does not re-clamp the
     * current value.
     */
    var minValue = 40f
    var maxValue = 250f

    var currentValue = 175f
        set(value) {
            // Clamps, then rounds to tenths: 175.26 gives 175.3, 300 gives 250.0 and 12 gives
            // 40.0.
            field = ((value.coerceIn(minValue, maxValue)) * 10).roundToInt() / 10f
            invalidate()
        }

    private var valueListener: RulerValueCallback? = null
    /**
     * This is 12 dp in pixels, so at density 3 one unit is 36 px.
     */
    private val unitWidth = 12 * resources.displayMetrics.density
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = resources.displayMetrics.density
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x4F, 0xC3, 0xF7)
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private var lastX = 0f

    fun setOnValueChangedListener(listener: RulerValueCallback) {
        valueListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                val before = currentValue
                // Dragging left moves the scale left, so the value under the line grows.
                val target = currentValue - (event.x - lastX) / unitWidth
                currentValue = target
                // Carry the part of the drag that the tenths rounding did not use into the next move.
                lastX = if (target < minValue || target > maxValue) event.x else lastX + (before - currentValue) * unitWidth
                // Sub-tenth moves and drags against a bound leave the value unchanged, so the
                // listener hears nothing.
                if (currentValue != before) valueListener?.onRulerValueChanged(currentValue)
            }
        }
        // Claiming every event, including the down, keeps the gesture's later moves coming to this
        // view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2f
        // Draws the ticks within half the width of the centre, kept inside the bounds: width 360,
        // unitWidth 36 and value 175 draw 170 to 180.
        val first = (currentValue - centre / unitWidth).toInt().coerceAtLeast(minValue.toInt())
        val last = (currentValue + centre / unitWidth).toInt().coerceAtMost(maxValue.toInt())
        for (unit in first..last) {
            val x = centre + (unit - currentValue) * unitWidth
            val length = if (unit % 10 == 0) height * 0.6f else height * 0.3f
            canvas.drawLine(x, 0f, x, length, tickPaint)
        }
        canvas.drawLine(centre, 0f, centre, height.toFloat(), linePaint)
    }
}
