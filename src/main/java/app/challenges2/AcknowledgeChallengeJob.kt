/*
 * Marks the challenge as acknowledged, saves it through the fragment's helper on the calling
 * dispatcher, then opens it by calling the fragment's item-click handler on the main thread.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcknowledgeChallengeJob(
    private val model: ChallengesDataModel,
    private val fragment: ChallengesFragment
) {
    suspend fun run() {
        model.userAcknowledged = true
        val helper = fragment.challengeDataHelper
        val context = fragment.requireContext()
        helper.updateChallenge(context, model)
        withContext(Dispatchers.Main) {
            fragment.challengeItemClick(model)
        }
    }
}
