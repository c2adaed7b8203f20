/*
 * Re-reads the started challenge for the fragment's challenge id and, when one is found, updates
 * the date labels on the main dispatcher; when none is found, nothing changes.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StartedChallengeRefresher(fragment: StartedChallengeFragment) {
    val challengesDataModel = fragment.getRepository().getChallengeByStatus(
        fragment.requireContext(),
        (fragment.challengeData?.uniqueId).toString(), "Started"
    )
    challengesDataModel?.let {
        withContext(Dispatchers.Main) {
            ChallengeDateLabels(fragment, it).update()
        }
    }
}
