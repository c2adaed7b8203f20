/*
 * Marks today's record of the fragment's challenge as completed by the user, resetting its
 * daySteps to 0, and saves the copy through the repository.
 */
package app.challenges2

import kotlin.jvm.internal.AppDateUtils
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

internal suspend fun startedChallengeStatusUpdater(f: StartedChallengeFragment) {
        val challengeDays = f.challengeData?.uniqueId?.let {
            f.getRepository().getChallengeDaysByDate2(
                    f.requireContext(),
                    AppDateUtils.getTodayDate(),
                    it
            )
        }
        // Nothing is written when the challenge id or today's record is missing. The copy keeps
        // every other field of the stored record.
        challengeDays?.copy(daySteps = 0, isCompletedByUser = true)?.let {
            f.getRepository().updateChallengeDays2(f.requireContext(), it)
        }
}
