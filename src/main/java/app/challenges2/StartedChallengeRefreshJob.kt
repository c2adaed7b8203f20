/*
 * Looks up challenges by the query, saves each one in status Started as Left and acknowledged, and
 * opens the failed-challenge screen on the main thread.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartedChallengeRefreshJob(private val
fragment: StartedChallengeFragment, private val query: String?) {
 suspend fun run(){
 val list = query?.let {
 fragment.getRepository().getChallengesByQuery(
 fragment.requireContext(),
 it
 )
 }
 android.util.Log.v("STARTED_TAG", "initListeners: $list")
 list?.let { validList ->
 if (validList.isEmpty()) return@let
 validList.forEach { challenge ->
 if (challenge.challengeStatus == "Started") {
 challenge.challengeStatus = "Left"
 challenge.userAcknowledged = true
 fragment.getRepository()
 .updateChallenge(
 fragment.requireContext(),
 challenge
 )
 // Navigation runs once for each challenge switched to Left, after that challenge is saved; a null
 // query or an empty result does nothing.
 withContext(Dispatchers.Main) {
 NavigateToFailedChallenge(fragment).run()
 }
 }
 }
 }
 }
}
