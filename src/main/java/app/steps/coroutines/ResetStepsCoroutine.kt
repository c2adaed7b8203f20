/*
 * Sends the service's current daily steps, move minutes, distance and calories to the registered
 * display callback, if one is set, and then saves all four values to shared preferences.
 */
package app.steps.coroutines

import android.util.Log
import com.example.pedometer.services.StepCounterService

suspend fun resetSteps(service: StepCounterService){
    Log.i(
        "reset_steps",
        "sensorSteps after: " +
                "initialSteps" + "${service.initialSteps} ${service.dailySteps} and caloriesBurnt: ${service.distance} and distanceTravelled: ${service.calories} and timeTravelled: ${service.moveMinutes}"

    )
    if (StepCounterService.stepsCallback != null) {
        // stepsCallback is read through the StepCounterService class rather than this instance, so
        // one listener receives the values whichever service calls this.
        StepCounterService.stepsCallback?.updateStepsDisplay(
            service.dailySteps,
            service.moveMinutes,service.distance, service.calories
        )
    }
    // Save the current step count
    service.sharedPrefs.saveDailySteps(service.dailySteps)
    service.sharedPrefs.saveDistance(service.distance)
    service.sharedPrefs.saveCalories(service.calories)
    service.sharedPrefs.saveMoveMinutes(service.moveMinutes)
}
