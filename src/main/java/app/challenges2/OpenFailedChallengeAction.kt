/*
 * Navigates from the challenges screen to the failed-challenge screen, passing the chosen
 * challenge's unique id in a bundle under "currentUniqueId".
 */
package app.challenges2

import android.os.Bundle
import android.util.Log
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.navigation.NavigationHelper

suspend fun OpenFailedChallengeAction(model: ChallengesDataModel, fragment: ChallengesFragment) {
    // Illegal-state and illegal-argument exceptions from navigation are swallowed, so a click that
    // cannot navigate does nothing.
    try {
        Bundle().apply { putString("currentUniqueId", model.uniqueId) }.also {
            Log.i("ITEM_CLICK", "onItemClick: challengesModel.uniqueId: $model")
            NavigationHelper.findNavController(fragment).navigate(
                R.id.action_challengesFragment_to_failedChallengeFragment, it, null
            )
        }
    } catch (_: IllegalStateException) {
    } catch (_: IllegalArgumentException) {
    }
}
