/*
 * Moves from the started-challenge screen to the failed-challenge screen, handing over the current
 * challenge's uniqueId under "currentUniqueId".
 */
package app.challenges2

import android.os.Bundle
import app.navigation.NavigationHelper
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class ChallengeFailedNavigator(private val fragment: StartedChallengeFragment) {
    fun navigate() {
        try {

            // A missing challengeData stores a null value under the key rather than leaving the
            // key out.
            val bundle = Bundle().apply {
                putString(
                    "currentUniqueId",
                    fragment.challengeData?.uniqueId
                )
            }

            NavigationHelper.findNavController(fragment = fragment).navigate(
                R.id.action_startedChallengeFragment_to_failedChallengeFragment, bundle, null
            )

        } catch (e: IllegalStateException) {
            // Navigation failures are only printed to stdout, and nothing is rethrown.
            println("IllegalStateException: $e")
        } catch (e: IllegalArgumentException) {
            println("IllegalArgumentException: $e")
        }
    }
}
