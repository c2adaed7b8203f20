/*
 * Turns a raw sensor step total into the steps counted for one daily challenge and hands them to
 * calculateChallengeSteps. challengeDaySteps holds each challenge's baseline sensor reading, where
 * 0 means not yet set, and uniqueIdStepCounts holds steps carried over for that challenge.
 */
package app.steps.coroutines

import android.util.Log
import com.example.pedometer.services.StepCounterService

suspend fun StepCounterService.dailyChallengeStepJob(challengeId: String, currentSteps: Int) {
    val initialStepCount = challengeDaySteps[challengeId]
    // A challenge with no baseline entry is skipped, so the map must be seeded before this runs.
    if (initialStepCount == null) {
        println("Challenge with ID $challengeId not initialized")
        return
    }

    println("updateDailyChallengeStepCount called with challengeId: $challengeId and sensorSteps: ${uniqueIdStepCounts[challengeId]} and initialStepCount: $initialStepCount")

    // The first reading after seeding becomes the baseline, so that call counts 0 new steps.
    if (initialStepCount == 0) {
        challengeDaySteps[challengeId] = currentSteps
        println("Challenge with ID $challengeId initialized with initialStepCount: $currentSteps")
    } else {
        println("Challenge with ID $challengeId already initialized with initialStepCount: $initialStepCount")
    }

    //log the data of initialStepCount and previousDailyStepCounts
    if (currentSteps >= initialStepCount) {
        // Reached only when the reading is not below the local baseline, which is still 0 on the
        // first call, so that call always gets here.
        println("STEPS_SERVICE_TAG id: ${uniqueIdStepCounts[challengeId]} and id: ${challengeDaySteps[challengeId]}")

        Log.i("STEPS_SERVICE_TAG", "updateDailyChallengeStepCount: previousDailyStepCounts: ${uniqueIdStepCounts[challengeId]} and dailyChallengeInitialStepCount: ${challengeDaySteps[challengeId]} for challengeId: $challengeId")
        // Example: baseline 1000, reading 1250 and 300 carried steps give 250 + 300 = 550; with
        // nothing carried, the result is 250.
        val dayChallengeCalculatedSteps = if (uniqueIdStepCounts[challengeId] != null) {
            println("previous not null")
            (currentSteps - challengeDaySteps[challengeId]!!) + uniqueIdStepCounts[challengeId]!!
        } else {
            currentSteps - challengeDaySteps[challengeId]!!
        }

        Log.i("STEPS_SERVICE_TAG", "updateDailyChallengeStepCount: dayChallengeCalculatedSteps: $dayChallengeCalculatedSteps for challengeId: $challengeId")

        StepCounterService.calculateChallengeSteps(dayChallengeCalculatedSteps, this, challengeId)
    }
}
