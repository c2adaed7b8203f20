/*
 * Stores a weight history against the health history held in the database. The last stored health
 * entry is compared with healthModel to decide whether healthModel is also stored and which
 * timestamp the weights carry. Then the coroutine switches to the main dispatcher and hands the
 * weight and unit to saveWeight.
 */
package app.sheets

import android.util.Log
import com.example.pedometer.bottomsheets.AddWeightSheet
import com.example.pedometer.models.HealthHistoryModel
import com.example.pedometer.models.WeightHistoryModel
import app.repository.BloodSugarRepository
import com.example.pedometer.room.health.HealthDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadHealthHistory(
    sheet: AddWeightSheet,
    healthModel: HealthHistoryModel,
    weightHistory: List<WeightHistoryModel>,
    weight: String,
    weightUnit: String
) {
    // Reads the whole health history through the DAO on the caller's dispatcher.
    val initialListFromDB = HealthDB.getInstance(sheet.requireContext()).healthDao().getHealthHistory()
    Log.i("health_fragment", "initListener: $initialListFromDB")
    // With an empty table, the health entry and every weight entry are stored.
    if (initialListFromDB.size == 0) {
        BloodSugarRepository.insertHealth(sheet.requireContext(), healthModel)
        for (s in weightHistory) {
            BloodSugarRepository.insertWeight(sheet.requireContext(), s)
        }
    } else {
        val lastModel = initialListFromDB[initialListFromDB.size - 1]
        // If either date differs from the last stored entry, only the weights are inserted and
        // healthModel is not saved; a changed endDate alone is enough.
        if (lastModel.startDate != healthModel.startDate || lastModel.endDate != healthModel.endDate) {
            for (s in weightHistory) {
                BloodSugarRepository.insertWeight(sheet.requireContext(), s)
            }
        } else {
            for (weightModel in weightHistory) {
                try {
                    // The repository lookup runs once per weight entry.
                    val model = BloodSugarRepository.loadHealthHistory(sheet.requireContext())
                    val timeStamp = model.timeStamp
                    // The timestamp is assigned in place, so the caller's list objects are
                    // changed.
                    weightModel.timeStamp = timeStamp
                    BloodSugarRepository.insertWeight(sheet.requireContext(), weightModel)
                } catch (e: NullPointerException) {
                    // No stored health entry yet: store it together with the whole weight history
                    BloodSugarRepository.insertHealth(sheet.requireContext(), healthModel)
                    for (s in weightHistory) {
                        BloodSugarRepository.insertWeight(sheet.requireContext(), s)
                    }
                    // The catch has already inserted the full list, so the loop stops.
                    break
                }
            }
        }
    }
    // View updates in saveWeight run only on the main dispatcher.
    withContext(Dispatchers.Main) { saveWeight(weight, weightUnit, sheet) }
}
