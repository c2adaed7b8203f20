/*
 * Fetches a challenge's previously stored step total and records it in the service's per-challenge
 * map through saveStepCount, switching to the main dispatcher for that write.
 */
package app.steps.coroutines

import app.repository.ChallengeDataHelper
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPreviousSteps ( service: StepCounterService, id: String) {
        val challengeRepo = service.challengeRepository
         val previousDBSteps = ChallengeDataHelper.getPreviousSteps(service, id)

        println("previousDBSteps: $previousDBSteps")
        withContext(Dispatchers.Main) {
           saveStepCount(service,id,previousDBSteps)
        }
}
