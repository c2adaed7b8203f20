/*
 * Marks a challenge as Started in the pager adapter's status store. Then it opens the
 * started-challenge screen, passing uniqueId in a bundle.
 */
package app.challenges2

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

internal fun historyLeftTask(uniqueId: String, f: ChallengesHistory) {

    // requireContext throws IllegalStateException when the fragment is detached, and navigate
    // throws IllegalArgumentException for an action unknown at the current destination. Both are
    // logged and swallowed.
    try {
        val bundle = Bundle()
        bundle.putString("uniqueId", uniqueId)
        // The status is written before navigating, so it stays saved even if navigation then
        // throws.
        f.pagerAdapter.putStatus(uniqueId, "Started")
        Toast.makeText(f.requireContext(), uniqueId, Toast.LENGTH_SHORT).show()
        f.findNavController()
            .navigate(
                R.id.action_challengesHistory_to_startedChallengeFragment,
                bundle,
                null
            )
    }catch (e : IllegalArgumentException){
        Log.i("challenges_history", "exception: ${e.message}")
    }catch (e : IllegalStateException){
        Log.i("challenges_history", "exception: ${e.message}")
    }

}
