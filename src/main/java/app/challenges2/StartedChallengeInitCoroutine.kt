/*
 * Reads the current challenge's Started record and today's day record, then passes both, either of
 * which may be null, with the calorie sample to setupChallengeSteps. If there is no uniqueId, both
 * stay null and no query runs.
 */
package app.challenges2

import android.util.Log
import app.binding.CalorieSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun initStartedChallenge(
    fragment: StartedChallengeFragment,
    calorieSample: CalorieSample
) {
    val currentChallengeId = fragment.challengeData?.uniqueId
    var challenge: ChallengesDataModel? = null

    var challengeDataList : ChallengeDaysModel? = null

    if(currentChallengeId !=null){
        challenge = fragment.getRepository().getChallenge(fragment.requireContext(), currentChallengeId, "Started")
        val todayDate = DateUtils.getTodayDate()
        challengeDataList = fragment.getRepository().getChallengeDay(fragment.requireContext(), todayDate, currentChallengeId)
    }
    Log.i("STARTED_TAG",  "init: ${challenge}")
    // UI setup runs on the main thread, and only after both reads have finished.
    withContext(Dispatchers.Main){
        fragment.setupChallengeSteps(challenge, challengeDataList, calorieSample)
    }
}
