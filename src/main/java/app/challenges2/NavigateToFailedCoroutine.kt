package app.challenges2

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Opens the failed challenge screen and records which screen it came from.
 */
class NavigateToFailedCoroutine(
    private val fragment: StartedChallengeFragment
) {
    fun update() {
        // create bundle with params
        val bundle = Bundle()

        // An entry from home (the started screen's previous destination) is recorded as such; otherwise the started challenge screen is
        // the recorded source.
        if (fragment.previousDestination == "home_fragment") {
            bundle.putString("PREVIOUS_NAV_DESTINATION", "home_fragment")
        } else {
            bundle.putString("PREVIOUS_NAV_DESTINATION", "StartedChallengeFragment")
        }
        bundle.putString("currentUniqueId", fragment.challengeData?.uniqueId)

        // Navigation may fail when the controller or current destination does not allow this
        // action; those failures are printed and the call returns without navigating.
        try {
            fragment.findNavController().navigate(
                R.id.action_startedChallengeFragment_to_failedChallengeFragment,
                bundle,
                null
            )
        } catch (e: IllegalStateException) {
            println("IllegalStateException: $e")
        } catch (e: IllegalArgumentException) {
            println("IllegalArgumentException: $e")
        }
    }

}
