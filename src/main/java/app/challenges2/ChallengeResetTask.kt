/*
 * Resets today's day record for the fragment's current challenge. It looks the record up by the
 * challenge's uniqueId and today's date, then saves a copy with daySteps 0 and isCompletedByUser
 * set to true.
 */
package app.challenges2

import kotlin.jvm.internal.AppDateUtils
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

class ChallengeResetTask constructor(private val fragment: StartedChallengeFragment) {
    suspend fun run() {
        val fragment = fragment
        val challengeData = fragment.challengeData
        val uniqueId = challengeData?.uniqueId
        val daysModel = uniqueId?.let {
            fragment.getRepository().getChallengeDaysByDate2(
                fragment.requireContext(),
                AppDateUtils.getTodayDate(),
                it
            )
        }
        // Nothing is written when challengeData, its uniqueId or today's record is missing.
        if (daysModel != null) {
            fragment.getRepository().updateChallengeDays2(
                fragment.requireContext(), daysModel.copy(
                    daySteps = 0,
                    isCompletedByUser = true
                )
            )
        }

    }
}
