/*
 * Saves health readings (blood sugar, overall health, weight, BMI, blood pressure) to the database
 * from HealthDB, and reads back one health record. Each insert function looks up its DAO on the
 * calling thread, then starts the write in a new IO coroutine, so it returns before the row is
 * stored. loadHealthHistory instead runs its query on the caller's thread.
 */
package app.repository

import android.content.Context
import com.example.pedometer.models.BloodPressureHistoryModel
import com.example.pedometer.models.BloodSugarHistoryModel
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.HealthHistoryModel
import com.example.pedometer.models.WeightHistoryModel
import com.example.pedometer.room.health.HealthDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BloodSugarRepository(context: Context) {

    companion object {
        fun insertBloodSugar(context: Context, bloodSugar: BloodSugarHistoryModel) {
            val todoDao = HealthDB.getDatabase(context).bloodSugarDao()

            // The scope is new and tied to no lifecycle, so nothing waits for or cancels the
            // write, and the caller cannot tell when or whether it finished.
            CoroutineScope(Dispatchers.IO).launch {
                todoDao.insert(bloodSugar)
            }
        }
        fun insertHealth(context: Context, healthModel: HealthHistoryModel) {
            val todoDao = HealthDB.getDatabase(context).healthDao()

            CoroutineScope(Dispatchers.IO).launch {
                todoDao.insert(healthModel)
                // Runs in the same coroutine after the insert, so the printed history already
                // includes the new row.
                println("health inserted: "+todoDao.getHealthHistory())
            }
        }
        fun insertWeight(context: Context, weight: WeightHistoryModel) {
            val todoDao = HealthDB.getDatabase(context).weightDao()

            CoroutineScope(Dispatchers.IO).launch {
                todoDao.insert(weight)
            }
        }
        fun insertBmi(context: Context, bmi: BmiHistoryModel) {
            val todoDao = HealthDB.getDatabase(context).bmiDao()

            CoroutineScope(Dispatchers.IO).launch {
                todoDao.insert(bmi)
            }
        }
        fun insertBloodPressure(context: Context, bloodPressure: BloodPressureHistoryModel) {
            val todoDao = HealthDB.getDatabase(context).bloodPressureDao()

            CoroutineScope(Dispatchers.IO).launch {
                todoDao.insert(bloodPressure)
            }
        }
        /**
         * No coroutine is used here, so the caller's thread runs the query and the caller picks
         * that thread.
         */
        fun loadHealthHistory(context: Context): HealthHistoryModel {
            val todoDao = HealthDB.getDatabase(context).healthDao()
            return todoDao.getHealthHistoryWithTime()
        }
    }
}
