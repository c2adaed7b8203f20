/*
 * Handles a step reset. It records the sensor reading, recomputes calories, distance and move time
 * from it, saves the totals to the database, and only then calls resetSteps on the main thread.
 */
package app.steps.coroutines

import android.hardware.SensorEvent
import android.util.Log
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun StepCounterService.resetStepsJob(
    event: SensorEvent?,
) {
    coroutineScope {
        // A null event gives null sensorSteps, which is passed to updateSensorSteps as it is.
        val sensorSteps = event?.values?.get(0)?.toInt()
        Log.i("reset_steps", "sensorSteps before: initialSteps$initialSteps $dailySteps and caloriesBurnt: $calories and distanceTravelled: $distance and timeTravelled: $moveMinutes")
        val sensorStepsJob = async { updateSensorSteps(sensorSteps, this@resetStepsJob) }
        // Calories, distance and time are worked out from the day's steps this reading gives.
        sensorStepsJob.await()
        // The three values are started together and all awaited before the save, so the stored row
        // holds every result.
        val caloriesJob = async { calculateCalories(this@resetStepsJob) }
        val distanceJob = async { distanceUpdateJob() }
        val timeJob = async { timeTravelledJob() }
        caloriesJob.await()
        distanceJob.await()
        timeJob.await()

        StepCounterService.updateStepsInDb(this@resetStepsJob)

        // resetSteps runs after the save, so the values written are the ones computed before the
        // reset.
        withContext(Dispatchers.Main) {
            resetSteps(this@resetStepsJob)
        }
    }
}
