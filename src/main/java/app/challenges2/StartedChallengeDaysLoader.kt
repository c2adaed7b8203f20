package app.challenges2

import android.util.Log
import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.DateUtils

/**
 * Loads the challenge days and sets the progress of the progress bar.
 *
 * @param initListSize The size of the list of days in the challenge.
 * @param normalProgressHolder A holder for the progress bar.
 * @param challengeName The name of the challenge.
 */
internal suspend fun StartedChallengeFragment.loadChallengeDays(
    initListSize: Int?,
    normalProgressHolder: DistanceSample,
    challengeName: String
) {
    Log.i("STARTED_TAG", "init list size: ${initListSize}")
    // A null size returns here, leaving the bar untouched.
    val listSize = initListSize ?: return
    // One bar step per day, so with 5 days, max is 5 and progress starts at 1.
    normalProgressHolder.progressBar.max = initListSize

    for (index in 0 until listSize) {
        if (index == 0) {
            normalProgressHolder.progressBar.setProgress(1)
        } else {
            // Each later index sets progress to the day number of the record found for DateUtils.getTodayDate(). A
            // null result leaves progress as it was.
            val workedDays =
                getRepository().getChallengeDay(
                    requireContext(),
                    DateUtils.getTodayDate(), challengeName
                )
            workedDays?.let {
                normalProgressHolder.progressBar.setProgress(it.day)
            }
        }
    }

}
