/*
 * Marks today's day of the current challenge as answered with zero steps, which the day card shows
 * as a failure. Nothing happens if there is no challenge or no stored day for today.
 */
package app.challenges2

import kotlin.jvm.internal.AppDateUtils
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

suspend fun StartedChallengeFragment.startedChallengeResetCoroutine() {
    val data = challengeData?.uniqueId?.let {
        getRepository().getChallengeDaysByDate2(requireContext(), AppDateUtils.getTodayDate(), it)
    }
    data?.copy(daySteps = 0, isCompletedByUser = true)?.let {
        getRepository().updateChallengeDays2(requireContext(), it)
    }
}
