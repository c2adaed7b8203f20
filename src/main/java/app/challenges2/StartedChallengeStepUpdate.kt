/*
 * Records one step for the started challenge. It marks today's challenge day as done with a day
 * step count of 1 and adds one to the saved Started challenge's progress steps. When both progress
 * dates exist, it redraws the chart for that range. It returns at once if challengeData has no
 * uniqueId.
 */
package app.challenges2

import kotlin.jvm.internal.DateUtils

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import app.binding.DistanceSample

suspend fun StartedChallengeFragment.startedChallengeStepUpdate(progressTracker: DistanceSample) {
    val unique = challengeData?.uniqueId ?: return
    val mContext = requireContext()
    val repository = getRepository()

    val findDate = DateUtils.getTodayDate()
    val modelDays = repository.getChallengeDays(mContext, findDate, unique)
    modelDays?.let {
        val cd = it.copy(daySteps = 1, isCompletedByUser = true)
        repository.saveChallengeDays(mContext, cd)
    }

    val updatedStartedChallenge = repository.getChallenge(mContext, unique, "Started")
    updatedStartedChallenge?.let {
        // Steps are kept as a string, so "12" becomes "13", and a null value stays null.
        val progressSteps = it.challengeProgressSteps?.let { steps -> (steps.toInt() + 1).toString() }
        val updated = it.copy(challengeProgressSteps = progressSteps)
        repository.saveChallenge(mContext, updated)

        val startDate = it.challengeProgressStartDate
        val endDate = it.challengeProgressEndDate
        if (startDate != null && endDate != null) {
            loadChallengeChart(startDate.toLong(), endDate.toLong(), progressTracker)
        }
    }
}
