/*
 * Loads day records for a StartedChallengeFragment, then updates its day view on Main. Today's
 * record is fetched and stored on the fragment only if none is cached. The record for the day
 * before the cached record's currentDate is then passed on, or null if there is no id or date.
 */
package app.challenges2

import kotlin.jvm.internal.DateUtils

import kotlin.jvm.internal.AppDateUtils
import android.util.Log
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.binding.DistanceSample

class StartedChallengeLoadTask constructor(
    private val fragment: StartedChallengeFragment,
    private val otherWaterBinding: DistanceSample
) {
    suspend fun run() {
        val fragment = fragment
        val challengeData = fragment.challengeData
        val uniqueId = challengeData?.uniqueId
        if (fragment.challengeDaysModel == null) {
            if (uniqueId != null) {
                fragment.challengeDaysModel = fragment.getRepository().getChallengeDaysByDate2(
                    fragment.requireContext(),
                    AppDateUtils.getTodayDate(),
                    uniqueId
                )
            }
        }
        // The previous day comes from the cached record, not from today: a model cached on an
        // earlier run keeps its older currentDate.
        val myPreviousDay = fragment.challengeDaysModel?.currentDate
        val result =
            if (uniqueId == null || myPreviousDay == null) null else fragment.getRepository().getChallengeDaysByDate2(
                fragment.requireContext(),
                DateUtils.getPreviousDay(myPreviousDay),
                uniqueId
            )
        Log.i("STARTED_TAG", "previous date: $result")
        // Only the UI update is switched to Main; the repository queries above run on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            fragment.startedChallengeDayUiUpdate(result, otherWaterBinding)
        }
    }
}
