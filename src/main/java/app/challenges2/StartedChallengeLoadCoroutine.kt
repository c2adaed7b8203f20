/*
 * Fetches the "Started" record for the current challenge from the repository and, if one is found,
 * shows its dates on the main thread; a missing record leaves the UI unchanged.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StartedChallengeFragment.startedChallengeLoad() {
    val startedChallengesDataModel = getRepository().fetchChallenge(requireContext(), challengeData?.uniqueId.toString(), "Started")
       if (startedChallengesDataModel != null){
    // Update UI with challenge data
    withContext(Dispatchers.Main) {

            showChallengeDates(this@startedChallengeLoad, startedChallengesDataModel)
        }
    }
}
