/*
 * Loads the started challenge and today's day record for the fragment's challenge id, then passes
 * both to WaterMealUiUpdater on the main dispatcher. With no challenge id, both stay null and the
 * updater still runs.
 */
package app.challenges2

import android.util.Log
import app.binding.DistanceSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.DateUtils

suspend fun StartedChallengeInitLoader(
    fragment: StartedChallengeFragment,
    dataSource: DistanceSample
) {
    // Both holders start with a null element and are filled only inside the let block, so missing
    // data reaches the updater as null.
    val challengeModel = kotlin.jvm.internal.Ref.ObjectRef<ChallengesDataModel?>()
    val challengeDaysModelRef = kotlin.jvm.internal.Ref.ObjectRef<ChallengeDaysModel?>()

    val safeUniqueId = fragment.challengeData?.uniqueId
    safeUniqueId?.let {
        challengeModel.element =
            fragment.getRepository().getChallengeByStatus(fragment.requireContext(), it, "Started")
        val challengeDaysModel =
            fragment.getRepository().getChallengeDay(fragment.requireContext(), DateUtils.getTodayDate(), it)
        if (challengeDaysModel != null) {
            challengeDaysModelRef.element = challengeDaysModel
        }
    }

    Log.i("STARTED_TAG", "init: ${challengeModel.element}")

    withContext(Dispatchers.Main) {
        WaterMealUiUpdater(dataSource, fragment, challengeModel.element, challengeDaysModelRef.element).update()
    }

}
