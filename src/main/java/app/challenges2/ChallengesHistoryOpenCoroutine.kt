/*
 * Sets a challenge's status to Started through the pager adapter, then navigates from the history
 * screen to the started-challenge screen with the given bundle.
 */
package app.challenges2

import android.os.Bundle
import android.util.Log
import app.navigation.NavigationHelper
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Marks the challenge as started and opens the started challenge screen.
 */
internal suspend fun ChallengesHistory.openStartedChallenge(
    uniqueId: String,
    bundle: Bundle?
) {
    try {
        // The status is written before navigating, so it stays recorded even when navigation then
        // throws.
        pagerAdapter.putStatus(uniqueId, "Started")
        NavigationHelper.getNavController(this).navigate(
            R.id.action_challengesHistory_to_startedChallengeFragment,
            bundle,
            null
        )
    } catch (illegalArgumentException: IllegalArgumentException) {
        // Caught failures are only logged, and the caller gets no signal.
        Log.i("challenges_history", "exception: ${illegalArgumentException.message}")
    } catch (illegalStateException: IllegalStateException) {
        Log.i("challenges_history", "exception: ${illegalStateException.message}")
    }
}
