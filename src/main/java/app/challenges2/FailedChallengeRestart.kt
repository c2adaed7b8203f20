/*
 * Restarts a failed challenge: fetches the first stored record for the fragment's challengeId,
 * saves a copy whose status is "Started", then navigates with FailedToStartedNavigator on the main
 * thread.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FailedChallengeRestart(
    private val fragment: FailedChallengeFragment,
) {
    suspend operator fun invoke() {
        val challengeData = fragment.challengeId?.let { id ->
            fragment.sheetsHelper.getAllChallengeDataByUniqueId2(
                fragment.requireContext(),
                id
            )?.first()
        }
        val updatedChallenge =
            challengeData?.copy(challengeStatus = "Started")

        if (fragment.challengeId != null && updatedChallenge != null) {
            fragment.sheetsHelper.updateChallengeData(
                fragment.requireContext(),
                updatedChallenge
            )
        }

        // Navigation happens even when nothing was saved, and in that case the updatedChallenge
        // passed on is null.
        withContext(Dispatchers.Main) {
            FailedToStartedNavigator(updatedChallenge, fragment).navigate()
        }
    }
}
