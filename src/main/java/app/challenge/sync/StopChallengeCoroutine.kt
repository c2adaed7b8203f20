/*
 * Undoes a challenge the user has left: it takes the first challenge stored with status "Left", or
 * returns if there is none. It then sets that status in the preference store, resets the running
 * step service's per-user counters, unlinks the challenge from each stored day and clears the
 * days.
 */
package app.challenge.sync

import android.content.Context
import android.util.Log
import app.repository.ChallengeDataHelper
import com.example.pedometer.services.StepCounterService
import app.prefs.ChallengeStatusStore
import util.WindowUtils

suspend fun stopChallengeCoroutine(
    userId: String?,
    repository: ChallengeDataHelper,
    context: Context,
    preferenceStore: ChallengeStatusStore
) {
    val challenge = userId?.let {
        repository.getChallengesByStatus(
            context, userId, "Left"
        )
    }?.getOrNull(0) ?: return
    val challengeDataId = challenge.challengeDataId
    Log.i("FAILED_TAG", "challenge data id: $challengeDataId")
    // Never true after the early return above, but it lets userId be used as non-null in the rest
    // of the function.
    if (userId == null) return
    preferenceStore.setStatus(userId, "Left")
    // Each service step is skipped when no service instance is running.
    StepCounterService.instance?.resetUniqueIdChallengeSteps(userId)
    Log.i("FAILED_TAG", "challenge status: " + preferenceStore.getStatus(userId))
    StepCounterService.instance?.previousStepCounts?.let {
        // The same reset, with 0 and the user id, is applied to six service collections in turn.
        WindowUtils.reset(
            0,
            it,
            userId
        )
    }
    StepCounterService.instance?.challengeProgress?.let {
        WindowUtils.reset(
            0,
            it,
            userId
        )
    }
    StepCounterService.instance?.challengeStepCounts?.let {
        WindowUtils.reset(
            0,
            it,
            userId
        )
    }
    StepCounterService.instance?.uniqueIdStepCounts?.let {
        WindowUtils.reset(
            0,
            it,
            userId
        )
    }
    StepCounterService.instance?.challengeDaySteps?.let {
        WindowUtils.reset(
            0,
            it,
            userId
        )
    }
    StepCounterService.instance?.challengeStepsBase?.let {
        WindowUtils.reset(
            0,
            it,
            userId
        )
    }
    val challengeDayList = userId.let {
        repository.getChallengeDays(context, it)
    }
    Log.i("FAILED_TAG", "challenge days List")
    challengeDayList?.let {
        for (i in challengeDayList.indices) {
            val challengeDays = challengeDayList[i]
            val challengeDaysId = challengeDays.challengeDaysId
            Log.i(
                "FAILED_TAG",
                "challenge days id: $challengeDaysId and challenge data id: $challengeDataId"
            )
            // A null challenge data id skips every unlink, yet the days below are still cleared.
            if (challengeDataId != null && challengeDaysId != null) {
                repository.deleteJunction(
                    context,
                    challengeDataId.toInt(),
                    challengeDaysId
                )
            }
        }
        // An empty day list leaves the stored days untouched.
        if (challengeDayList.isNotEmpty()) {
            Log.i(
                "FAILED_TAG",
                "challenge status: " + preferenceStore.getStatus(userId)
            )
            repository.clearChallengeDays(context, userId)
        }
    }
}
