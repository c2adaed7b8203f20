/*
 * Fetches the started record for the cached challenge id and, when one is found, applies its dates
 * on the main thread.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startedChallengeLoadCoroutine3(fragment: StartedChallengeFragment){
    // A null id is looked up as the string "null".
    val challengeModel = fragment.getRepository().getChallengeByStatus(
    fragment.requireContext(),
    fragment.challengeData?.uniqueId.toString(), "Started")

    challengeModel?.let {
        withContext(Dispatchers.Main){
            StartedChallengeDatesCoroutine(fragment,it).run()
        }
    }
}
