/*
 * Records a step for today on the started challenge: it marks today's day entry with one step and
 * as completed, adds one to the stored progress steps, then reloads the chart over the progress
 * start and end. A null uniqueId or no Started record ends it before the progress update.
 */
package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.DateUtils

suspend fun updateStartedChallengeSteps(
    startedFragment: StartedChallengeFragment,
    callback: DistanceSample
) {
    val uniqueId2 = startedFragment.challengeData?.uniqueId
    if (uniqueId2 != null) {

        val todayDate = DateUtils.getTodayDate()
        val challengeDaysModel = startedFragment.getRepository().getChallengeDaysByDate2(startedFragment.requireContext(),todayDate,uniqueId2)

        challengeDaysModel?.copy(daySteps = 1,isCompletedByUser = true)?.let {
            startedFragment.getRepository().updateChallengeDays2(startedFragment.requireContext(), it)
        }
    }

    val data = uniqueId2?.let {
        startedFragment.getRepository().getChallengeDataByUniqueIdAndStatus2(startedFragment.requireContext(), it, "Started")
    } ?: return

    // Text progress such as 41 becomes 42; null progress stays null.
    val increasedSteps =data.challengeProgressSteps?.toInt()?.plus(1)

    startedFragment.getRepository().updateChallengeData(
        startedFragment.requireContext(),
        data.copy(
            challengeProgressSteps = increasedSteps?.toString()
        )
    )

    val startTimeMillis = data.challengeProgressStartDate
    val endTimeMillis = data.challengeProgressEndDate
    // The chart reloads only when both bounds exist.
    if (startTimeMillis != null && endTimeMillis != null) {

        startedFragment.loadChallengeChart(startTimeMillis.toLong(), endTimeMillis.toLong(), callback)
    }

}
