/*
 * Axis values are truncated toward zero before printing, so 3.9 reads 3.
 */
package app.repository

import com.github.mikephil.charting.formatter.ValueFormatter

/** Labels the left axis of the step charts with whole numbers. */
class LeftAxisFormatter : ValueFormatter() {
    override fun a(value: Float): String = value.toInt().toString()
}
