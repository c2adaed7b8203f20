/*
 * Finds the records fetched by the given key that have status "Started" and sets each of them to
 * "Left" with userAcknowledged set, saving every one. It then navigates with
 * ChallengeFailedNavigator on the main thread.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeaveStartedChallenges2(
    private val fragment: StartedChallengeFragment,
    private val status: String?,
) {
    suspend operator fun invoke() {
        val allStartedChallenges = status?.let { id ->
            fragment.getRepository().getAllChallengeDataByUniqueId2(
                fragment.requireContext(),
                id
            )
        }
        Log.v("STARTED_TAG", "initListeners: $allStartedChallenges")
        // A null key or an empty result ends here, with nothing saved and no navigation.
        if (allStartedChallenges.isNullOrEmpty()) return
        for (item in allStartedChallenges) {
            if (item.challengeStatus == "Started") {
                item.challengeStatus = "Left"
                item.userAcknowledged = true
                fragment.getRepository()
                    .updateChallengeData(fragment.requireContext(), item)
                // Navigation runs once for each record changed, not once in total.
                withContext(Dispatchers.Main) {
                    ChallengeFailedNavigator(fragment).navigate()
                }
            }
        }
    }

}
