/*
 * Loads the started challenge record and today's day record for the fragment's current challenge,
 * then passes both to SodaChallengeUiCoroutine on the main dispatcher. The records travel inside
 * Ref.ObjectRef holders, so either one may reach the UI step as null.
 */
package app.challenges2

import kotlin.jvm.internal.DateUtils

import android.util.Log
import app.binding.DistanceSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun challengeDayLoader(
    fragment: StartedChallengeFragment,
    callback: DistanceSample
) {
    val uniqueId: String? = fragment.challengeData?.uniqueId
    var model: ChallengesDataModel? = null
    var dayModel: ChallengeDaysModel? = null
    // With no uniqueId, both lookups are skipped and both holders carry null.
    if (uniqueId != null){
        model = fragment.getRepository().getChallengeData(fragment.requireContext(),uniqueId,"Started")
        dayModel = fragment.getRepository().getDayModel(fragment.requireContext(),DateUtils.getTodayDate(),uniqueId)
    }

    Log.i("STARTED_TAG", "init: $model")
    // Copying to a val means the lambda captures a fixed value rather than the mutable var.
    val finalModel = model
    return withContext(Dispatchers.Main){
        SodaChallengeUiCoroutine(callback, fragment, Ref.ObjectRef<ChallengesDataModel?>().apply { element = finalModel },
            Ref.ObjectRef<ChallengeDaysModel?>().apply { element = dayModel }).update()
    }
}
