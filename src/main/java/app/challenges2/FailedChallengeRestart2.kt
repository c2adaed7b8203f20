/*
 * Restarts a failed challenge when a model is given. It marks the current challengeId as Started
 * through tracker, then navigates to the started-challenge screen with the action's arguments plus
 * a previous-destination entry.
 */
package app.challenges2

import android.os.Bundle
import android.util.Log
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.navigation.NavigationHelper

suspend fun FailedChallengeFragment.restartSheetListeners(challengeModel: ChallengesDataModel?) {
    // This entry is merged into the action's arguments, so the destination receives
    // PREVIOUS_NAV_DESTINATION set to home_fragment.
    val bundle = Bundle().apply {
        putString(
            "PREVIOUS_NAV_DESTINATION",
            "home_fragment"
        )
    }

    val actionToId = challengeModel?.let {
        FailedToStartedChallengeAction(it)
    }

    // A null model skips both the status update and the navigation.
    if (actionToId != null) {

        try {

            // The status is updated before navigating. A null challengeId skips only this step,
            // and navigation still happens.
            challengeId?.let { tracker.updateStatus(it, "Started") }

            NavigationHelper.getNavController(this@restartSheetListeners)
                .navigate(
                    R.id.action_failedChallengeFragment_to_startedChallengeFragment,
                    actionToId.arguments.apply {
                        putAll(bundle)
                    },
                    null
                )
        } catch (e: IllegalStateException) {
            Log.i("FAILED_TAG", "restartSheetListeners: $e")
        } catch (e: IllegalArgumentException) {
            Log.i("FAILED_TAG", "restartSheetListeners: $e")
        }
    }
}
