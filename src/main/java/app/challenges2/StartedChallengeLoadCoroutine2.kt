/*
 * Loads the fragment's challenge record with status Started and today's day record on the calling
 * dispatcher, then switches to the main thread to render both through HerbalTeaChallengeUiJob.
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

class StartedChallengeLoadCoroutine2(
    private val fragment: StartedChallengeFragment,
    private val binding: DistanceSample
) {
    suspend fun run() {
        var model: ChallengesDataModel? = null
        var dayModel: ChallengeDaysModel? = null
        val uniqueId = fragment.challengeData?.uniqueId ?: null
        // Without a uniqueId both lookups are skipped, so the UI job must cope with a null model
        // and a null day record.
        if (uniqueId != null) {
            model = fragment.getRepository().getChallengeByStatus(fragment.requireContext(), uniqueId, "Started")
            // Today's record is keyed by DateUtils.getTodayDate() together with the challenge id,
            // the same key shape the bar-entry coroutine uses with its date keys.
            dayModel = fragment.getRepository().getChallengeDays(
                fragment.requireContext(),
                DateUtils.getTodayDate(),
                uniqueId
            )
        }
        Log.i("STARTED_TAG", "init: $model")
        withContext(Dispatchers.Main) {
            HerbalTeaChallengeUiJob(binding, fragment, model, dayModel).run()
        }
    }
}
