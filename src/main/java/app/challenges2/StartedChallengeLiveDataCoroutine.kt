package app.challenges2

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.binding.StepSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.DateUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches today's day record for the current challenge and passes it, possibly null, to updateStepsCounter
 * on the main thread.
 */
internal suspend fun getLiveData(holder: Ref.IntRef,
                                fragment: StartedChallengeFragment,
                                context: FragmentActivity,
                                challengesData: ChallengesDataModel,
                                stepSample: StepSample) {
    Log.d("AB_XY_TAG", "getLiveData: get current date =${DateUtils.getTodayDate()}"+
            "and uniqueId = ${fragment.challengeData?.uniqueId} ")

    var uniqueIds : ChallengeDaysModel? = null

    val currentChallenge = fragment.challengeData
    // Both the challenge and its uniqueId are checked, since either can be null; the lookup is
    // skipped, leaving uniqueIds null.
    if(currentChallenge!=null){
        val uniqueId = currentChallenge.uniqueId
        if(uniqueId!=null){
            // The date comes from DateUtils.getTodayDate() again here, separately from the value logged above.
            uniqueIds  = fragment.getRepository().getChallengeDay(context, DateUtils.getTodayDate(), uniqueId)
        }
    }
    Log.i("STARTED_TAG",  "getLiveData: ${uniqueIds}")
    withContext(Dispatchers.Main){
        fragment.updateStepsCounter(holder,uniqueIds,challengesData,stepSample)
    }
}
