/*
 * Navigates from the started-challenge screen to the failed-challenge screen, passing the current
 * challenge's uniqueId under "currentUniqueId". The value may be null when challengeData is null.
 */
package app.challenges2

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class NavigateToFailedChallenge(private val fragment: StartedChallengeFragment) {

    suspend fun run() {
        try {
            val bundle = Bundle()
            bundle.putString(
                "currentUniqueId",
                fragment.challengeData?.uniqueId
            )
            // findNavController throws IllegalStateException when no NavController is found for
            // the fragment, and navigate throws IllegalArgumentException when the action is not
            // valid from the current destination. Both are caught below.
            fragment.findNavController()
                .navigate(
                    R.id.action_startedChallengeFragment_to_failedChallengeFragment,
                    bundle,
                    null
                )
        } catch (e: IllegalStateException) {
            // Navigation errors are only printed, so the user stays on the current screen.
            println("IllegalStateException: $e")
        } catch (e: IllegalArgumentException) {
            println("IllegalArgumentException: $e")
        }
    }
}
