/*
 * Deletes the stored blood pressure row whose unique timestamp equals the model's, using the
 * database from the fragment's context.
 */
package app.history

import app.repository.BloodSugarRepository
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.room.health.HealthDB

suspend fun BpHistoryFragment.deleteBloodPressure(model: BloodPressureHistoryModel) {
    val uniqueTimeStamp = model.uniqueTimeStamp
    if (uniqueTimeStamp != null) {
        // A model with a null timestamp skips the whole block, so nothing is deleted.
        val longValue = uniqueTimeStamp.toLong()
        val repository = monthFilter.value as BloodSugarRepository
        val context = requireContext()
        val db = HealthDB.getDatabase(context)
        db.bloodPressureDao().deleteBPByUniqueTimeStamp(longValue)
    }
}
