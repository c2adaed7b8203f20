/*
 * Sets every record sharing the given uniqueId whose status is "Started" to "Left" and marks it
 * acknowledged, saving each through the repository.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun leaveStartedChallenges(
    fragment: StartedChallengeFragment,
    uniqueId: String?
) {
    val list = uniqueId?.let {
        fragment.getRepository().getAllChallengeDataByUniqueId2(
            fragment.requireContext(),
            uniqueId
        )
    }
    Log.v("STARTED_TAG", "initListeners: $list")
    // A null uniqueId gives a null list, so both that case and an empty result end the call here.
    if (list.isNullOrEmpty()){
        return
    }
    // Each matching record is saved before NavigateToFailedCoroutine runs on the main dispatcher.
    // Records with any other status are passed over.
    for (obj in list) {
        if (obj.challengeStatus == "Started") {
            obj.challengeStatus = "Left"
            obj.userAcknowledged = true
            fragment.getRepository().updateChallengeData(
                fragment.requireContext(),
                obj
            )
            withContext(Dispatchers.Main) {
                NavigateToFailedCoroutine(fragment).update()
            }
        } else {
            continue
        }
    }
}
