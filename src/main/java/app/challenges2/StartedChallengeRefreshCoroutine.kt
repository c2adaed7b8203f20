/*
 * Re-reads the fragment's challenge with status Started and, when it is found, shows its dates on
 * the main thread.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartedChallengeRefreshCoroutine(
    private val fragment: StartedChallengeFragment
) {
    suspend fun run() {
        // Calling toString on a null id gives the text "null", which is then passed as the id
        // instead of skipping the lookup.
        val model = fragment.getRepository().getChallengeByStatus(fragment.requireContext(), (fragment.challengeData?.uniqueId).toString(), "Started")
        if (model != null) {
            withContext(Dispatchers.Main) {
                showChallengeDates(fragment, model)
            }
        }
    }
}
