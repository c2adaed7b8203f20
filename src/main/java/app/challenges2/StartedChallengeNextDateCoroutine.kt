/*
 * Makes sure today's day record for the started challenge is loaded, fetches the record for the
 * day after its currentDate, and passes the result, which may be null, to showNextDay on the main
 * thread.
 */
package app.challenges2

import kotlin.jvm.internal.DateUtils

import android.util.Log
import app.binding.StepSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StartedChallengeFragment.startedChallengeNextDate(binding: StepSample) {
    val uniqueId = challengeData?.uniqueId

    // If challengeDaysModel not loaded yet, load current date data
    if (challengeDaysModel == null && uniqueId != null) {
        // The record is stored on the fragment, so later calls reuse the first loaded day instead
        // of fetching today again.
        challengeDaysModel = getRepository().fetchChallengeDaysForDate(requireContext(), DateUtils.getTodayDate(), uniqueId)
    }

    // Fetch next day's model (if available)
    val nextDaysModel: ChallengeDaysModel? = if (uniqueId != null && challengeDaysModel?.currentDate != null) {
        getRepository().fetchChallengeDaysForDate(requireContext(), DateUtils.getNextDay(challengeDaysModel?.currentDate!!), uniqueId)
    } else null
    Log.i("STARTED_TAG", "next date: $nextDaysModel")

    // Update UI
    withContext(Dispatchers.Main) {
        showNextDay(nextDaysModel, this@startedChallengeNextDate, binding)
    }
}
