/*
 * Loads the Started challenge record for the fragment's current challenge and hands its step
 * target, with the step sample, to logChallengeSteps on the main dispatcher.
 */
package app.challenges2

import android.util.Log
import app.binding.StepSample
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StartedChallengeFragment.initStartedChallengeSteps(challengeSteps: StepSample) {
    var challengeToken: ChallengesDataModel? = null
    val uniqueId = challengeData?.uniqueId
    Log.i("STARTED_TAG", "init: $challengeToken and uniqueId: $uniqueId")
    // Without a uniqueId the lookup is skipped, and a null record and null step text are passed
    // on.
    if (uniqueId != null) {
        challengeToken =
            getRepository().getChallengeDataByUniqueIdAndStatus2(
                requireContext(),
                uniqueId,
                "Started"
            )
    }
    // keep only digits and dots of the step text
    val msg = challengeToken?.challengeSteps?.replace("[^\\d.]".toRegex(), "")
    Log.i("STARTED_TAG", "init: $challengeToken")
    // For example, step text "12,000 steps" reaches logChallengeSteps as "12000", since the comma,
    // space and letters are stripped.
    withContext(Dispatchers.Main) {
        logChallengeSteps(challengeToken, msg, challengeSteps)
    }
}
