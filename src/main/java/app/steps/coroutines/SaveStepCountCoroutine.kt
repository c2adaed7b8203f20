/*
 * Records a challenge's step total in the service's per-challenge map, replacing any earlier
 * value.
 */
package app.steps.coroutines

import com.example.pedometer.services.StepCounterService

suspend fun saveStepCount(service: StepCounterService, challengeId: String, stepCount: Int) {
    service.previousStepCounts[challengeId] = stepCount
}
