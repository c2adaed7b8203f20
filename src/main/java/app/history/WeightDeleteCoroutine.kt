package app.history

import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.room.health.HealthDB

/**
 * Deletes the weight record that has the model's unique time stamp
 */
suspend fun weightDeleteCoroutine(
    model: WeightHistoryModel,
    fragment: WeightFragment
) {
    // A record with no timestamp cannot be matched, so nothing is deleted for it.
    model.uniqueTimeStamp?.let { uniqueTimeStamp ->
        val repository = fragment.headerView.value
        val context = fragment.requireContext()
                // The timestamp is parsed to Long, so a value that is not a number throws here.
                HealthDB.getInstance(context).weightDao().deleteWeightByUniqueTimeStamp(uniqueTimeStamp.toLong())
    }
}
