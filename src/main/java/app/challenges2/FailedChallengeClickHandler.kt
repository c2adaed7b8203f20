/*
 * Handles clicks in the failed-challenge bottom sheet. Action 0 only dismisses the sheet. Any
 * other value marks the challenge "Left" through the fragment's tracker and pops the back stack to
 * challengesFragment, which stays on the stack.
 */
package app.challenges2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class FailedChallengeClickHandler(
    private val fragment: FailedChallengeFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (action) {
            0 -> {
                fragment.bottomSheet.dismiss()
            }

            else -> {
                val challengeId = fragment.challengeId
                // fragment.challengeId is used first, and the model's uniqueId is the fallback.
                if (challengeId != null) {
                    fragment.tracker.updateChallengeStatus(
                        challengeId,
                        "Left"
                    )
                } else {
                    // If both ids are null, no status is written, but the back-stack pop below
                    // still runs.
                    fragment.challengeModel?.uniqueId?.let { it1 ->
                        fragment.tracker.updateChallengeStatus(
                            it1,
                            "Left"
                        )
                    }
                }
                // Passing false keeps challengesFragment itself on the stack, so it becomes the
                // visible screen.
                fragment.findNavController()
                    .popBackStack(R.id.challengesFragment, false)
            }
        }
    }
}
