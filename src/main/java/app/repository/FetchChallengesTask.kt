/*
 * Runs the midnight reset. It resets the tracker's step count, starts clearing water items in the
 * background, tells the water intake listener the intake is now 0, and drops the step baseline
 * held by StepCounterService. It then zeroes the stored water intake, weight, height and steps.
 * Because the clearing runs in its own coroutine, it may finish after the rest of this function
 * has returned.
 */
package app.repository

import android.content.Context
import android.util.Log
import app.prefs.AppPreferences
import com.example.pedometer.room.water.WaterDB
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchChallengesTask(
    private val context: Context,
    private val waterHolder: ChallengeStatusChecker
) {

    suspend operator fun invoke() {
        val uniqueIdHolder = ChallengeStatusChecker.sharedInstance
        uniqueIdHolder?.tracker?.resetStepCountAtMidnight()

        // The instance is not kept, so this line runs only for the side effects of construction.
        WaterIntakeStore(context)
        val waterDao = WaterDB.getDatabase(context).waterDao()

        // Launching a coroutine in the background to clear the water items
        CoroutineScope(Dispatchers.IO).launch {
            ClearWaterJob(waterDao).run()
        }
        try {
            // The try block keeps an exception from the listener from stopping the resets that
            // follow.
            WaterIntakeStore.intakeCallback?.onCurrentWaterIntakeChanged(0)
        } catch (e: Exception) {
            Log.d("TAG", "performMidnightActions: e is" + e)
        }
        // A null dataSource throws here, so none of the preference resets below happen.
        val sharedPreferences: AppPreferences = waterHolder.dataSource!!
        val editor = sharedPreferences.edit
        editor.putInt("currentWaterIntake", 0)
        editor.apply()

        // Both fields are cleared, so no step baseline remains. If the service has no instance,
        // this step is skipped.
        StepCounterService.instance?.initialSteps = null
        StepCounterService.instance?.savedInitialSteps = 0

        Log.d(
            "reset_steps",
            "onReceive: initial steps: " + StepCounterService.instance?.initialSteps + " and previous total steps: " + StepCounterService.instance?.savedInitialSteps
        )

        Log.d("MidnightReceiver", "onReceive: step count listener called")

        sharedPreferences.setWaterIntake(0)
        sharedPreferences.setWeight(0f)
        sharedPreferences.setHeight(0f)
        sharedPreferences.setSteps(0)


    }

}
