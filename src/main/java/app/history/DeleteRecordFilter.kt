/*
 * Decides, for one history item, whether it should be removed. Index picks the model type: 0 for
 * blood pressure, 1 for blood sugar, and any other value for weight. The item's unique timestamp
 * becomes a start/end pair through DateUtils.getWeekRange, that pair is compared with dateRange,
 * and the item's date is then looked up among the dates of records. Every element of records is
 * cast to the same model type as the item, so a mixed list throws ClassCastException. Each branch
 * logs the pair, the item date and the record dates under one tag.
 */
package app.history

import android.util.Log
import app.util.StringJoiner
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.WeightHistoryModel
import kotlin.jvm.internal.DateUtils

// True only when the item lies in dateRange and its date is not among the dates of records.
class DeleteRecordFilter(
    val records: List<*>,
    val dateRange: Pair<*, *>,
    val index: Int,
) : Function1<Any?, Boolean> {

    /**
     * The result starts as true and becomes false when the item's pair differs from dateRange or
     * when its date appears in records. Example: pair (A, B), dateRange (A, B) and record dates
     * [d1, d2] give true for item date d3 and false for item date d2. A dateRange of (C, D) gives
     * false whatever the dates.
     */
    override fun invoke(item: Any?): Boolean {
        var shouldRemove = true
        val position = index
        val range = dateRange
        val allRecords = records
        when (position) {
            0 -> {
                val model = item as BloodPressureHistoryModel
                val uniqueTimeStamp = model.uniqueTimeStamp
                // A null timestamp leaves both bounds null, so the item can match only a dateRange
                // whose two parts are null.
                val datePair = if (uniqueTimeStamp != null) DateUtils.getWeekRange(uniqueTimeStamp.toLong()) else null
                val startDate = datePair?.first
                val endDate = datePair?.second

                val builder = StringJoiner.concat(
                    "onDeleteRecord: startDate: ",
                    startDate,
                    ", endDate: ",
                    endDate,
                    ", item.date: "
                ).append(model.date).append(" and value: ")

                // The record dates gathered here feed only the log line; the membership test below
                // builds its own list.
                val iterable = allRecords as Iterable<*>
                val list = mutableListOf<Any?>()
                for (record in iterable) {
                    list.add((record as BloodPressureHistoryModel).date)
                }
                Log.i("WEIGHT_DELETE_TAG", builder.append(list).toString())

                // Both bounds are compared with equals, so they must match the range key exactly;
                // an overlapping range is not enough.
                if (startDate == range.first && endDate == range.second) {
                    val rangeDates = mutableListOf<Any?>()
                    for (record in iterable) {
                        rangeDates.add((record as BloodPressureHistoryModel).date)
                    }
                    // contains uses equals on the date values, so an empty records list never
                    // clears the flag here.
                    if (rangeDates.contains(model.date)) {
                        shouldRemove = false
                    }
                } else {
                    shouldRemove = false
                }
                return shouldRemove
            }
            // Blood sugar items follow the same rule, and this branch also logs the final
            // decision.
            1 -> {
                val model = item as BloodSugarHistoryModel
                val uniqueTimeStamp = model.uniqueTimeStamp
                val datePair = if (uniqueTimeStamp != null) DateUtils.getWeekRange(uniqueTimeStamp.toLong()) else null
                val startDate = datePair?.first
                val endDate = datePair?.second

                val builder = StringJoiner.concat(
                    "onDeleteRecord: startDate: ",
                    startDate,
                    ", endDate: ",
                    endDate,
                    ", item.date: "
                ).append(model.date).append(" and value: ")

                val iterable = allRecords as Iterable<*>
                val list = mutableListOf<Any?>()
                for (record in iterable) {
                    list.add((record as BloodSugarHistoryModel).date)
                }
                Log.i("WEIGHT_DELETE_TAG", builder.append(list).toString())

                if (startDate == range.first && endDate == range.second) {
                    val rangeDates = mutableListOf<Any?>()
                    for (record in iterable) {
                        rangeDates.add((record as BloodSugarHistoryModel).date)
                    }
                    if (rangeDates.contains(model.date)) {
                        shouldRemove = false
                    }
                } else {
                    shouldRemove = false
                }

                Log.i("WEIGHT_DELETE_TAG", "onDeleteRecord: shouldRemove: " + shouldRemove)
                return shouldRemove
            }
            else -> {
                val model = item as WeightHistoryModel
                val uniqueTimeStamp = model.uniqueTimeStamp
                val datePair = if (uniqueTimeStamp != null) DateUtils.getWeekRange(uniqueTimeStamp.toLong()) else null
                val startDate = datePair?.first
                val endDate = datePair?.second

                val builder = StringJoiner.concat(
                    "onDeleteRecord: startDate: ",
                    startDate,
                    ", endDate: ",
                    endDate,
                    ", item.date: "
                ).append(model.date).append(" and value: ")

                val iterable = allRecords as Iterable<*>
                val list = mutableListOf<Any?>()
                for (record in iterable) {
                    list.add((record as WeightHistoryModel).date)
                }
                Log.i("WEIGHT_DELETE_TAG", builder.append(list).toString())

                if (startDate == range.first && endDate == range.second) {
                    val rangeDates = mutableListOf<Any?>()
                    for (record in iterable) {
                        rangeDates.add((record as WeightHistoryModel).date)
                    }
                    if (rangeDates.contains(model.date)) {
                        shouldRemove = false
                    }
                } else {
                    shouldRemove = false
                }

                Log.i("WEIGHT_DELETE_TAG", "onDeleteRecord: shouldRemove: " + shouldRemove)
                return shouldRemove
            }
        }
    }
}
