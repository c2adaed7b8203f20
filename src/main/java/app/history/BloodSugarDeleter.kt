/*
 * Deletes the stored blood sugar record that matches the model's uniqueTimeStamp, and does nothing
 * when that stamp is null.
 */
package app.history

import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.room.health.HealthDB

suspend fun SugarHistoryFragment.deleteBloodSugar(model: BloodSugarHistoryModel) {
    model.uniqueTimeStamp?.let {
        HealthDB.getInstance(
            requireContext()
        ).bloodSugarDao().deleteSugarByUniqueTimeStamp(it.toLong())
    }
}
