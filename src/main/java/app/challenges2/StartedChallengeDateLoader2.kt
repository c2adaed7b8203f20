/*
 * Finds the challenge day record for the day before the fragment's current one and passes it,
 * possibly null, to updateCurrentDate on the main thread.
 */
package app.challenges2

import android.util.Log
import app.binding.StepSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPreviousDate(
    fragment: StartedChallengeFragment,
    contentBinding: StepSample
) {
    val uniqueId = fragment.challengeData?.uniqueId
    // Today's day record is loaded only when the fragment has none cached, and a cached model is
    // kept even if its date is not today.
    if (fragment.challengeDaysModel == null) {
        fragment.challengeDaysModel = uniqueId?.let {
            fragment.getRepository().getChallengeDaysByDate2(
                fragment.requireContext(), DateUtils.getTodayDate(), uniqueId
            )
        }
    }

    val currentDate = fragment.challengeDaysModel?.currentDate

    // Without an id or a current date no lookup happens and null is passed on.
    val previousDate = if (uniqueId != null && currentDate != null) {
        val previousDay = DateUtils.getPreviousDay(currentDate)
        fragment.getRepository().getChallengeDaysByDate2(fragment.requireContext(), previousDay, uniqueId)
    } else null
    Log.i("STARTED_TAG", "previous date: $previousDate")

    withContext(Dispatchers.Main) {
        fragment.updateCurrentDate(previousDate, contentBinding)
    }
}
