/*
 * Compares two entries by a date parsed with the given SimpleDateFormat. The type value picks what
 * the entries are: a history model's date field, a pair's second element, or a step count's date.
 * Each branch parses o2 before o1, which reverses the natural date order.
 */
package app.history

import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.models.WeightHistoryModel
import java.text.SimpleDateFormat
import java.util.Comparator

// Orders entries by their parsed date, newest first
class DateKeyComparator(private val sdfFormat: SimpleDateFormat, private val type: Int) :
    Comparator<Any> {
    /**
     * An element of the wrong class throws ClassCastException, and a string the pattern cannot
     * read makes parse throw ParseException.
     */
    override fun compare(o1: Any, o2: Any): Int {
        return when (type) {
            0 -> {
                sdfFormat.parse((o2 as BmiHistoryModel).date)
                    .compareTo(sdfFormat.parse((o1 as BmiHistoryModel).date))
            }

            // Pair branches compare only the second element, so keys with the same second element
            // compare equal whatever their first element is.
            1 -> {
                sdfFormat.parse((o2 as Pair<*, *>).second as String)
                    .compareTo(sdfFormat.parse((o1 as Pair<*, *>).second as String))
            }

            2 -> {
                sdfFormat.parse((o2 as BloodPressureHistoryModel).date)
                    .compareTo(sdfFormat.parse((o1 as BloodPressureHistoryModel).date))
            }

            3 -> {
                // A record without uniqueTimeStamp has the key (null, null); such keys sort last.
                compareValues(((o2 as Pair<*, *>).second as String?)?.let { sdfFormat.parse(it) }, ((o1 as Pair<*, *>).second as String?)?.let { sdfFormat.parse(it) })
            }

            4 -> {
                sdfFormat.parse((o2 as BloodSugarHistoryModel).date)
                    .compareTo(sdfFormat.parse((o1 as BloodSugarHistoryModel).date))
            }

            // groupBloodSugar uses this branch with the pattern "MMM dd yyyy" to order its keys.
            5 -> {
                // A record without uniqueTimeStamp has the key (null, null); such keys sort last.
                compareValues(((o2 as Pair<*, *>).second as String?)?.let { sdfFormat.parse(it) }, ((o1 as Pair<*, *>).second as String?)?.let { sdfFormat.parse(it) })
            }

            6 -> {
                sdfFormat.parse((o2 as WeightHistoryModel).date)
                    .compareTo(sdfFormat.parse((o1 as WeightHistoryModel).date))
            }

            7 -> {
                sdfFormat.parse((o2 as Pair<*, *>).second as String)
                    .compareTo(sdfFormat.parse((o1 as Pair<*, *>).second as String))
            }

            // Through compareValues, a null step count date compares below a parsed one, so after
            // the reversal records without a date sort last.
            8 -> {
                val date = (o2 as StepCountModel).date
                val date1 = (o1 as StepCountModel).date
                compareValues(date?.let { sdfFormat.parse(it) }, date1?.let { sdfFormat.parse(it) })
            }

            else -> {
                sdfFormat.parse((o2 as Pair<*, *>).second as String)
                    .compareTo(sdfFormat.parse((o1 as Pair<*, *>).second as String))
            }
        }
    }
}
