/*
 * Acts as a lazy initializer for a CompleteChallengesFragment. Kind 0 inflates
 * fragment_complete_challenges and wraps its expandable list, its empty-state text and its root
 * ConstraintLayout in a binding. Any other kind builds a ChallengeDataHelper from the fragment's
 * context. The result is typed Any, so callers must cast it to the type that matches the kind they
 * passed.
 */
package app.challenges2

import android.widget.ExpandableListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ExpandableListBinding2 as ExpandableListBinding
import app.repository.ChallengeDataHelper
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

// Lazy init of the view binding (kind 0) or the data helper
class LazyBindingInitializer(
    val fragment: CompleteChallengesFragment,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val view = fragment.layoutInflater.inflate(R.layout.fragment_complete_challenges, null, false)
                val it = view
                // Each required view is looked up by ID, and a missing one throws with its
                // resource name, so a layout mismatch fails here rather than later.
                val completeChallengesElHistory = it.findViewById<ExpandableListView?>(R.id.complete_challenges_el_history)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.complete_challenges_el_history)}")

                val completeChallengesTvNoCompletedChallenges = it.findViewById<TextView?>(R.id.complete_challenges_tv_no_completed_challenges)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.complete_challenges_tv_no_completed_challenges)}")

                ExpandableListBinding(completeChallengesElHistory, completeChallengesTvNoCompletedChallenges, view as ConstraintLayout)
            }
            else -> {
                ChallengeDataHelper(fragment.requireContext())
            }
        }
    }
}
