/*
 * Fetches the challenges with status Completed for the fragment's uniqueId and shows the first one
 * on the main dispatcher.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun CompletedChallengeFragment.loadCompletedChallenges() {
    val first2 = uniqueId?.let {
        viewModel.getChallengesByStatus(requireContext(), it,"Completed")
    }
    // A null uniqueId or an empty result leaves the UI unchanged.
    if (!first2.isNullOrEmpty()) {
        val it1 = first2.first()
        withContext(Dispatchers.Main) {
            updateCompletedChallengeUi(it1)
        }
    }
}
