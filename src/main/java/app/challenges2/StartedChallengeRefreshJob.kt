package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartedChallengeRefreshJob(private val
fragment: StartedChallengeFragment, private val query: String?) {
 suspend fun run(){
 // A null query skips the lookup, and an empty result does nothing.
 val list = query?.let {
 fragment.challengeDataHelper().getChallengesByQuery(
 fragment.requireContext(),
 it
 )
 }
 com.mbridge.msdk.d.c_2.v("initListeners: ", list, "STARTED_TAG")
 list?.let { validList ->
 if (validList.isEmpty()) return@let
 validList.forEach { challenge ->
 if (challenge.challengeStatus == "Started") {
 challenge.challengeStatus = "Left"
 challenge.userAcknowledged = true
 fragment.challengeDataHelper()
 .updateChallenge(
 fragment.requireContext(),
 challenge
 )
 withContext(Dispatchers.Main) {
 StartedChallengeUiJob(fragment).run()
 }
 }
 }
 }
 }
}
