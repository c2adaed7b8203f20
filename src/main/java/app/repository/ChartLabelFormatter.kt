/*
 * Turns an axis value into a label in one of three ways set by mode: mode 0 takes the list entry
 * at that index and shows Today for today's weekday, modes 1 and 2 take the entry at that index,
 * and any other mode, which the map constructor always uses, gives a 12-hour clock label.
 */
package app.repository

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChartLabelFormatter private constructor(
    private val labels: Any,
    private val mode: Int
) : ValueFormatter() {
    constructor(labels: List<String>, mode: Int) : this(labels as Any, mode)
    constructor(labels: Map<String, Int>) : this(labels as Any, 3)
    override fun a(value: Float): String {
        when (mode) {
            0 -> { // XAxis: use day names
                val index = value.toInt()
                if (index < 0 || index >= (labels as List<*>).size) return ""
                val label = (labels as List<*>)[index] as String
                val today = Calendar.getInstance()
                // Today's short English day name, such as Mon, matched ignoring case.
                val todayName = SimpleDateFormat("EEE", Locale.ENGLISH).format(today.time)
                val todayLabel = label.equals(todayName, ignoreCase = true)
                return if (todayLabel) "Today" else label
            }
            1, 2 -> { // use index-based label
                val index = value.toInt()
                for ((i, entry) in (labels as List<*>).withIndex()) {
                    if (index == i) return entry as String
                }
                return ""
            }
            else -> { // Default: hour of day as 12-hour label
                val hour = value.toInt()
                return when {
                    hour == 0 -> "12 AM"
                    hour in 1..11 -> "${hour} AM"
                    hour == 12 -> "12 PM"
                    // For example, 15 gives 3 PM, and values outside 0 to 23 give an empty label.
                    hour in 13..23 -> "${hour - 12} PM"
                    else -> ""
                }
            }
        }
    }
}
