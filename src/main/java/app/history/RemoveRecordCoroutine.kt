/*
 * Deletes a BMI record from Room by its uniqueTimeStamp. It returns without deleting anything when
 * uniqueTimeStamp is null.
 */
package app.history

import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.room.health.HealthDB

suspend fun removeRecordCoroutine(bmiHistoryModel: BmiHistoryModel, fragment: BmiHistoryFragment) {
    val uniqueTimeStamp = bmiHistoryModel.uniqueTimeStamp?.toLong()?: return
    val adapter = fragment.adapterLazy.value
    HealthDB.getInstance(fragment.requireContext()).bmiDao()
        .deleteBMIByUniqueTimeStamp(uniqueTimeStamp)
}
