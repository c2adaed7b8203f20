/*
 * Reads the started challenge and the day record after the current challenge day, then passes both
 * to ChallengeDayUpdater on the main dispatcher. The fragment's challengeDaysModel is cached: it
 * is fetched for today only while still null, and its currentDate decides which next day is read.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import app.binding.CalorieSample
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.DateUtils

suspend fun StartedChallengeDateLoader(
    fragment: StartedChallengeFragment,
    dataSource: CalorieSample
) {
    // Falls back to the default challenge id when no challenge is set
    val safeUniqueId = fragment.challengeData?.uniqueId ?: "w1"
    // Only a call that finds no cached record loads today's; later calls reuse the stored record.
    if (fragment.challengeDaysModel == null) {
        fragment.challengeDaysModel = safeUniqueId.let { fragment.getRepository().getChallengeDay(fragment.requireContext(), DateUtils.getTodayDate(), it) }
    }
    val nextDayModel: ChallengeDaysModel? = fragment.challengeDaysModel?.currentDate
        ?.let { challengeDate ->
            val nextChallengeDate = DateUtils.getNextDay(challengeDate)
            // A null currentDate skips this lookup and leaves nextDayModel null.
            fragment.getRepository().getChallengeDay(fragment.requireContext(), nextChallengeDate, safeUniqueId)
        }

    val challengeModel: ChallengesDataModel? = safeUniqueId.let {
        fragment.getRepository().getChallengeByStatus(fragment.requireContext(), it, "Started")
    }
    Log.i("STARTED_TAG", "next date: $nextDayModel")
    withContext(Dispatchers.Main) {
        ChallengeDayUpdater(dataSource, nextDayModel, challengeModel, fragment)
    }
}
