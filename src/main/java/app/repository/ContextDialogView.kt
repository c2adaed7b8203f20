package app.repository

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.example.pedometer.models.StepCountModel
import com.example.pedometer.room.steps.StepsDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContextDialogView (context: Context){
    companion object {
        /**
         * Runs the DAO update on the caller's thread; no dispatcher is used here.
         */
        fun updateStepsByTimeStamp(
            context: FragmentActivity,
            timestamp: Long,
            step: Int,
            dist: Float,
            cal: Float,
            time: String
        ) {
            StepsDB.getDatabase(context).stepsDao().updateStepsByUniqueTimeStamp(
                timestamp,
                step,
                dist,
                cal,
                time
            )
        }

        fun deleteStepsByDate2(context: Context, date: String) {
            StepsDB.getDatabase(context).stepsDao().deleteStepsByDate(date)
        }

        fun insertSteps(context: ContextWrapper, stepsCountModel: StepCountModel){
            val stepsDao = StepsDB.getDatabase(context).stepsDao()

            // The insert runs in a new scope on Dispatchers.IO, so this returns before the row is
            // written and errors never reach the caller.
            CoroutineScope(Dispatchers.IO).launch {
                stepsDao.insert(stepsCountModel)
                println("steps inserted: $stepsCountModel")
            }
        }
        /**
         * Returns the DAO result directly, on the caller's thread.
         */
        fun getLastStepsByDate2(context: Context, today: String): StepCountModel? {
            return StepsDB.getDatabase(context).stepsDao().getLastStepsByDate(today)
        }
    }

}
