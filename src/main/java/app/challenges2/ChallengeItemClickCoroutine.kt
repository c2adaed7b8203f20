/*
 * Navigates from the challenges list to the completed-challenge screen for a tapped item, passing
 * the item's uniqueId in a bundle under "uniqueId_s_to_c".
 */
package app.challenges2

import android.os.Bundle
import android.util.Log
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import navigation.NavigationHelper

internal fun ChallengesFragment.challengeItemClick(challengesModel: ChallengesDataModel) {
    try {
            val bundle = Bundle().apply { putString("uniqueId_s_to_c", challengesModel.uniqueId) }
            Log.i("ITEM_CLICK", "onItemClick: challengesModel.uniqueId: $challengesModel")
        // IllegalArgumentException and IllegalStateException from the lookup or navigate are
        // caught and ignored, so a failed navigation leaves the list showing instead of crashing.
        NavigationHelper.getNavController(this@challengeItemClick).navigate(
            R.id.action_challengesFragment_to_completedChallengeFragment,
            bundle,
            null
        )
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        }
    }
