/*
 * Loads a challenge's stored previous steps and today's per-day steps from the database, then
 * switches to the main dispatcher so storeChallengeSteps writes both into the service's in-memory
 * maps there.
 */
package app.steps.coroutines

import kotlin.jvm.internal.AppDateUtils
import com.example.pedometer.room.challenges.ChallengesDB
import app.repository.ChallengeDataHelper
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChallengeDays(service: StepCounterService, challengeId: String) {
    val challengeRepo = service.challengeRepository
    val challengeStepsSensor =   ChallengeDataHelper.getPreviousSteps(service, challengeId)

    val sd = AppDateUtils.getTodayDate()
    val dayRepo = service.challengeRepository
    // The lookup is keyed by challenge id plus today's date, so only the current day's entry is
    // read.
    val daySteps = ChallengesDB.getInstance(service).challengeDataWithDaysDao()
        .getChallengeDaysListSteps(challengeId, sd)
    withContext(Dispatchers.Main) {
        storeChallengeSteps(service, challengeId, challengeStepsSensor, daySteps)
    }

}
