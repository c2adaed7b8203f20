/*
 * Reads the water amount of the Started record for a challenge name and shows it as progress on
 * the main thread.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StartedChallengeFragment.loadChallengeProgress(challengeName: String?) {
    // A null name, a missing record or a null waterAmount all give null, which is still passed to
    // updateWaterProgress.
    val waterAmount =
        challengeName?.let {
            getRepository().getChallengeDataByUniqueIdAndStatus2(
                requireContext(),
                it,
                "Started"
            )
        }?.waterAmount?.toFloat()

    Log.i("STAR_TAG", "progress steps: $waterAmount")
    // updateWaterProgress always runs on the main dispatcher, whatever context the caller used.
    withContext(Dispatchers.Main) {
        updateWaterProgress(waterAmount)
    }
}
