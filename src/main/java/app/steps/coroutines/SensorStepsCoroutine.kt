/*
 * Turns a cumulative step-sensor reading into the service's daily steps and per-challenge
 * progress. Daily steps are the reading minus a baseline taken from the first reading, plus
 * previously saved steps. Challenges in stepCounts are then passed to challengeProgressJob, and
 * those in dailyStepCounts to dailyChallengeStepJob, but only when the id contains "b" or "p" and
 * the challenge is started. A null reading leaves every value unchanged and only logs.
 */
package app.steps.coroutines

import android.util.Log
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun  updateSensorSteps(sensorSteps: Int?, service: StepCounterService) {
    var sensorSteps = sensorSteps
    if (sensorSteps != null){
        val sensorStepValue = sensorSteps
        Log.i("reset_steps", "Initial Steps: ${service.initialSteps}")
        Log.i("reset_steps", "sensorSteps: $sensorStepValue")

        // The first reading seen while initialSteps is null becomes the baseline.
        if (service.initialSteps == null) {
            service.initialSteps = sensorStepValue
        }
        // A reading below the baseline leaves dailySteps as it was. Example: baseline 10,000,
        // reading 10,250 and saved 300 give 550 daily steps.
        if (sensorStepValue >= service.initialSteps!!) {
            // Update daily steps
            service.dailySteps = sensorStepValue - service.initialSteps!! + service.savedInitialSteps
            println("reset_steps: ${service.dailySteps} = $sensorStepValue - ${service.initialSteps} + ${service.savedInitialSteps}")
        }
    }

    Log.i("startedChallenges","onSensorChanged: ${service.stepCounts.keys.size}")
    for(challenge in service.stepCounts.keys) {

        var isStarted = false
        val ok =service.dayRepository.value
        val status = ok.getStatus(challenge)
        println("challenge status in service: $status")
        // Only ids containing "b" or "p" are handled. The status check uses contains, so any
        // status text that includes "Started" counts.
        if( challenge.contains("b") || challenge.contains("p")) {
            if( status is String && status.contains("Started")){
                isStarted = true
            }
            if (isStarted) {
                if (sensorSteps != null) {
                    val sensorStepValue = sensorSteps
                    val challengeInitialStepCount = service.challengeProgress[challenge]
                    if (challengeInitialStepCount != null) {
                        var currentDaySteps = 0
                        println("updateChallengeStepCount called with challengeId: $challenge and sensorSteps: \$${service.previousStepCounts[challenge]} and initialStepCount: $challengeInitialStepCount" )
                        // A stored start count of 0 means the challenge is not yet initialized, so
                        // this reading becomes its start point. On that same pass, the check below
                        // compares against the old 0 while the subtraction uses the new start, so
                        // progress equals just the previous count.
                        if (challengeInitialStepCount == 0) {
                            service.challengeProgress[challenge] = sensorStepValue
                            println("Challenge with ID $challenge initialized with initialStepCount: $sensorStepValue")
                        } else {
                            println("Challenge with ID $challenge already initialized with initialStepCount: $challengeInitialStepCount")
                        }
                        if (sensorStepValue >= challengeInitialStepCount) {
                            println("previousStepCounts id: ${service.previousStepCounts[challenge]} and challengeInitialStepCount id: ${service.challengeProgress[challenge]}")
                            // Progress is the steps since the challenge's start reading plus any
                            // previously stored total. Example: start 5,000, reading 5,400 and
                            // previous 1,200 give 1,600.
                            currentDaySteps = if(service.previousStepCounts[challenge] != null) {
                                println("previous not null")
                                (sensorStepValue - service.challengeProgress[challenge]!!) + (service.previousStepCounts[challenge]!!)
                            }
                            else {
                                (sensorStepValue - service.challengeProgress[challenge]!!)
                            }
                            // Each reading launches a coroutine in a new scope that is not a child
                            // of the caller, so it outlives the caller and can overlap with
                            // earlier launches.
                            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                                service.challengeProgressJob(currentDaySteps, challenge)
                            }
                        }
                    } else {
                        println("Challenge with ID $challenge not initialized")
                    }
                }
            } else {
                println("Challenge with ID $challenge not started or is stopped")
            }
        }
    }
    for(challenge in service.dailyStepCounts.keys) {
        var isStarted = false
        val ok =service.dayRepository.value
        val status = ok.getStatus(challenge)
        println("challenge status in service: $status")

        if( challenge.contains("b") || challenge.contains("p")) {
            // Unlike the loop above, the status here must equal "Started" exactly.
            if( status is String && status == "Started")
                isStarted = true
            if (isStarted) {
                if (sensorSteps != null) {
                    val sensorStepValue = sensorSteps
                    // The caller waits here for each daily job, so these challenges are processed
                    // one after another.
                    withContext(Dispatchers.IO) {
                        service.dailyChallengeStepJob(challenge, sensorStepValue)
                    }
                }
            } else {
                println("Challenge with ID $challenge not started or is stopped")
            }
        }
    }
}
