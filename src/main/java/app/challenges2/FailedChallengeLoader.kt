/*
 * Stores the first challenge matching the fragment's id, or null if there is none, then always
 * runs the setup job on the main thread. With no id, the stored model is left as it was.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FailedChallengeLoader(private val fragment: FailedChallengeFragment) {
    suspend fun load() {
        val challengeId = fragment.challengeId
        challengeId?.let { id ->
            fragment.challengeModel = fragment.sheetsHelper
                .getChallengesByQuery(fragment.requireContext(), id).firstOrNull()
        }
        withContext(Dispatchers.Main) {
            FailedChallengeSetupJob(fragment).run()
        }
    }
}
