/*
 * Writes a challenge's previous step total and today's step total into the service's two
 * per-challenge maps, replacing earlier entries.
 */
package app.steps.coroutines

import com.example.pedometer.services.StepCounterService

suspend fun storeChallengeSteps(
    service: StepCounterService,
    challengeId: String,
    challengeStepsSensor: Int,
    daySteps: Int
) {
    service.previousStepCounts[challengeId] = challengeStepsSensor
    service.uniqueIdStepCounts[challengeId] = daySteps
    println("previousStepCounts id: ${service.previousStepCounts[challengeId]}")
}
