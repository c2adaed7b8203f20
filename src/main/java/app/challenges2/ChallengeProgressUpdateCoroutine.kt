/*
 * Records progress on the current challenge: it marks today's day record as done, adds one to the
 * Started challenge's progress counter, and reloads the chart for that challenge's date range.
 * Both records are looked up by the fragment's challengeData uniqueId; if there is no id, nothing
 * is read or written. The day update and the challenge update do not depend on each other, so
 * today's day can be marked done even when no Started challenge is found.
 */
package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.DateUtils

private suspend fun updateChallengeProgress(fragment: StartedChallengeFragment, distanceSample: DistanceSample) {
    val currentChallenge = fragment.challengeData
    var uniqueIds : ChallengeDaysModel? = null
    val uniqueId = currentChallenge?.uniqueId
    if(uniqueId!=null){
        uniqueIds = fragment.getRepository().getChallengeDay(fragment.requireContext(), DateUtils.getTodayDate(), uniqueId)
    }
    if (uniqueIds != null) {
        // One step counts the day as done; the day's number stays.
        val updatedChallengeData =uniqueIds.copy(
            daySteps = 1,
            isCompletedByUser = true
        )
        if (updatedChallengeData != null) {
            fragment.getRepository()
                .updateChallengeDays2(fragment.requireContext(), updatedChallengeData)
        }
    }

    var challengeData: ChallengesDataModel? = null

    if(uniqueId !=null){
        challengeData = fragment.getRepository().getChallenge(fragment.requireContext(), uniqueId, "Started")
    }

    // If there is no Started challenge, the function returns after only the day update.
    if (challengeData != null) {
        // challengeProgressSteps is a number kept as a string: "4" becomes "5", and null stays
        // null.
        val updatedChallengeData = challengeData.copy(
            challengeProgressSteps = challengeData.challengeProgressSteps?.let { (it.toInt() + 1).toString() }
        )
        fragment.getRepository()
            .updateChallenge(fragment.requireContext(), updatedChallengeData)

        val challengeStartDates = challengeData.challengeProgressStartDate
        val challengeEndDates = challengeData.challengeProgressEndDate
        // The chart is reloaded only when both date strings exist, and they must parse as Long.
        if (challengeStartDates != null && challengeEndDates != null) {
            fragment.loadChallengeChart(
                challengeStartDates.toLong(),
                challengeEndDates.toLong(),
                distanceSample
            );
        }
    } else {
        return
    }
}
