/*
 * Marks the challenge model as acknowledged, saves it through the fragment's data helper, then
 * passes the model to the fragment's click handler on the main dispatcher.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeAcknowledger(
    private val model: ChallengesDataModel,
    private val fragment: ChallengesFragment
) {
    suspend fun acknowledge() {
        model.userAcknowledged = true
        val dataHelper = fragment.challengeDataHelper
        val context = fragment.requireContext()
        dataHelper.updateChallenge(context, model)
        withContext(Dispatchers.Main) { fragment.challengeItemClick(model) }
    }
}
