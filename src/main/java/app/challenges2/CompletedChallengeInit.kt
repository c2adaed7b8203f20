package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.CompletedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the last "Completed" entry for uniqueId (the row the status check settled); if none exists, challengeData keeps its prior
 * value. Then the medal, the week chart and the archive follow (CompletedChallengeUiUpdate).
 */
suspend fun CompletedChallengeFragment.completedChallengeInit() {
    uniqueId?.let {
        val mContext = requireContext()
        val result = viewModel.getChallengesByUniqueId(mContext, it, "Completed")
        if (result.isNotEmpty())
            challengeData = result.last()
    }
    Log.d("COMPLETED_TAG", "init: $challengeData")
    // UI update must run on the main thread.
    withContext(Dispatchers.Main) {
        updateCompletedChallengeUi(challengeData)
        CompletedChallengeUiUpdate()
    }
}
