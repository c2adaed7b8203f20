/*
 * Marks a challenge as completed in order: it zeroes its step counters in the step service,
 * removes its day links and days, saves the Completed status and records a completed-challenge
 * entry. All of this runs on the calling coroutine. Two early returns stop it, one before the
 * counters and one before any storage.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment

suspend fun completeChallenge(model: ChallengesDataModel?, completedChallengesFragment: CompletedChallengeFragment) {
    // A null model gives null here and for challengeDataId, so the links, update and insert are
    // later skipped while counters and days are still cleared.
    val challengesDataModel = model?.copy(challengeStatus = "Completed", isChallengeCompleted = true)
    val challengeDataId = model?.challengeDataId
    val uniqueId = completedChallengesFragment.uniqueId ?: return

    // With no service instance these safe calls change nothing.
    StepCounterService.instance?.resetUniqueIdChallengeSteps(uniqueId)
    StepCounterService.instance?.previousStepCounts?.put(uniqueId, 0)
    StepCounterService.instance?.challengeProgress?.put(uniqueId, 0)
    StepCounterService.instance?.challengeStepCounts?.put(uniqueId, 0)
    StepCounterService.instance?.uniqueIdStepCounts?.put(uniqueId, 0)
    StepCounterService.instance?.challengeDaySteps?.put(uniqueId, 0)
    StepCounterService.instance?.challengeStepsBase?.put(uniqueId, 0)

    // A screen left before this runs has no context, so nothing more is stored.
    val context = completedChallengesFragment.context ?: return
    val challengeDays = completedChallengesFragment.viewModel.getChallengeDays(context, uniqueId)
    if (challengeDays.isNotEmpty()) {
        challengeDays.forEach { challengeDay ->
            if (challengeDataId != null && challengeDay.challengeDaysId != null) {
                completedChallengesFragment.viewModel.deleteJunction(context, challengeDataId, challengeDay.challengeDaysId!!)
            }
        }
    }
    Log.i("DELETE_ID_TAG", "challenge days size: ${challengeDays.size}")
    for (i in challengeDays.indices) {
        completedChallengesFragment.viewModel.clearChallengeDays(context, uniqueId)
    }
    if (challengesDataModel != null) {
        completedChallengesFragment.viewModel.updateChallengeData(context, challengesDataModel)
    }
    // Null text fields become empty strings; this. picks the model's challengeDays, uniqueId and
    // challengeDataId over the same-named locals.
    val data = challengesDataModel?.run {
        CompletedChallengeModel(name.orEmpty(), challengeSteps.orEmpty(), this.challengeDays.orEmpty(), challengeType.orEmpty(),
            challengeStatus.orEmpty(), challengeProgressSteps, challengeProgressStartDate,
            challengeProgressEndDate, this.uniqueId, timeStamp, uniqueTimeStamp,
            this.challengeDataId, waterGoal, waterUnits, waterAmount, waterProgress)
    }
    if (data != null) {
        // Inserted only after the status update, so both records hold Completed.
        ChallengesDB.getDatabase(context).completedChallengeDao().insert(data)
    }
}
