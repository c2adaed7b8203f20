/*
 * Moves a failed challenge back to the started state: it sets the tracker's status for the
 * fragment's challengeId, if there is one, to Started, then opens the started challenge screen
 * with the model and home_fragment as the previous destination.
 */
package app.challenges2

import android.os.Bundle
import android.util.Log
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.navigation.NavigationHelper

class FailedToStartedNavigator (private val model: ChallengesDataModel?, private val fragment: FailedChallengeFragment) {
    fun navigate() {
        // The status is set before navigating, so a navigation error caught below still leaves it
        // Started.
        try {
            fragment.challengeId?.let {
                fragment.tracker.updateChallengeStatus(
                    it,
                    "Started"
                )
            }
            // Create a new bundle
            val latestBundle = Bundle().apply {
                putSerializable("singleData", model)
                putString("PREVIOUS_NAV_DESTINATION", "home_fragment")
            }
            // Navigate to the started challenge screen
            NavigationHelper.findNavController(fragment).navigate(
                R.id.action_failedChallengeFragment_to_startedChallengeFragment,
                latestBundle,
                null
            )
        } catch (e: IllegalStateException) {
            Log.i("FAILED_TAG", "restartSheetListeners: $e")
        } catch (e: IllegalArgumentException) {
            Log.i("FAILED_TAG", "restartSheetListeners: $e")

        }
    }
}
