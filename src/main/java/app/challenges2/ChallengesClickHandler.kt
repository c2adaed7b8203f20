/*
 * Turns a click position into one challenge-screen action for three challenges, with ids w2, w3
 * and w4. Indices 2 and 6 and the else branch read the challenge's stored status and dispatch a
 * fresh instance of this class, or a ChallengeClickAction, through ChallengesFragment.runAction.
 * The other indices navigate directly: to the completed screen with just the id, to the started
 * screen with a "Started" model, or to the single-challenge screen with a "Not Started" model. All
 * state comes from the fragment: its nav controller, its tracker and the date text in its binding.
 */
package app.challenges2

import androidx.core.os.bundleOf
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * As a () -> Unit, an instance can be handed anywhere a no-argument callback is taken. The index
 * is fixed at construction, so every target needs its own instance.
 */
class ChallengesClickHandler(
    private val fragment: ChallengesFragment,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        handleClick()
    }

    // Each index selects one navigation or status-dispatch action
    private fun handleClick() {
        when (index) {

            // Indices 0, 4 and 8 pass only the challenge id under "uniqueId_s_to_c", with null
            // NavOptions, so that key has to match what the completed screen reads.
            0 -> {
                val args = bundleOf(
                    "uniqueId_s_to_c" to "w2"
                )
                fragment.navController().navigate(
                    R.id.action_challengesFragment_to_completedChallengeFragment,
                    args,
                    null
                )
            }

            // Indices 1, 5 and 9 copy the start and end dates from the text the views show at
            // click time, so an empty label gives empty dates. The status is fixed at "Started"
            // and the category at "water".
            1 -> {
                fragment.navController().navigate(
                    ActionChallengesFragmentToStartedChallengeFragment(
                        ChallengesDataModel(
                            "The_No_Soda_Challenge",
                            fragment.binding.noSodaStartDate.text.toString(),
                            fragment.binding.noSodaEndDate.text.toString(),
                            "water",
                            "Started",
                            uniqueId = "w2"
                        )
                    )
                )
            }

            // Status routing for "w2": "Left" and "Not Started" go to ChallengeClickAction with
            // 29, "Completed" to index 0, and any other status, including null, to index 1.
            2 -> {
                (fragment.activity as? HomeActivity)?.logEvent("NS_challenge_clicked")

                // The status is read once per click, and println writes it to standard output
                // rather than to a tagged log.
                val status = fragment.getTracker()
                    .getStatus("w2")

                println("status: $status")

                when (status) {
                    "Left", "Not Started" ->
                        ChallengesFragment.runAction(fragment, ChallengeClickAction(fragment, 29))
                    "Completed" ->
                        ChallengesFragment.runAction(fragment, ChallengesClickHandler(fragment, 0))
                    else ->
                        ChallengesFragment.runAction(fragment, ChallengesClickHandler(fragment, 1))
                }
            }

            // Indices 3 and 7 send a "Not Started" model through
            // ChallengesToSingleChallengeAction. w2 has no index of this kind in this class.
            3 -> {
                fragment.navController().navigate(
                    ChallengesToSingleChallengeAction(
                        ChallengesDataModel(
                            "The_One_Glass_Before_Meals_Challenge",
                            fragment.binding.glassStartDate.text.toString(),
                            fragment.binding.glassEndDate.text.toString(),
                            "water",
                            "Not Started",
                            uniqueId = "w3"
                        )
                    )
                )
            }

            4 -> {
                val args = bundleOf(
                    "uniqueId_s_to_c" to "w3"
                )
                fragment.navController().navigate(
                    R.id.action_challengesFragment_to_completedChallengeFragment,
                    args,
                    null
                )
            }

            5 -> {
                fragment.navController().navigate(
                    ActionChallengesFragmentToStartedChallengeFragment(
                        ChallengesDataModel(
                            "The_One_Glass_Before_Meals_Challenge",
                            fragment.binding.glassStartDate.text.toString(),
                            fragment.binding.glassEndDate.text.toString(),
                            "water",
                            "Started",
                            uniqueId = "w3"
                        )
                    )
                )
            }

            // Same routing as index 2, but every status re-enters this class. For w3, "Left" or
            // "Not Started" runs index 3, "Completed" runs index 4, which opens the completed
            // screen with id w3, and anything else runs index 5.
            6 -> {
                (fragment.activity as? HomeActivity)?.logEvent("BM_challenge_clicked")

                val status = fragment.getTracker()
                    .getStatus("w3")

                println("status: $status")

                when (status) {
                    "Left", "Not Started" ->
                        ChallengesFragment.runAction(fragment, ChallengesClickHandler(fragment, 3))
                    "Completed" ->
                        ChallengesFragment.runAction(fragment, ChallengesClickHandler(fragment, 4))
                    else ->
                        ChallengesFragment.runAction(fragment, ChallengesClickHandler(fragment, 5))
                }
            }

            7 -> {
                fragment.navController().navigate(
                    ChallengesToSingleChallengeAction(
                        ChallengesDataModel(
                            "The_Herbal_Tea_Challenge",
                            fragment.binding.teaStartDate.text.toString(),
                            fragment.binding.teaEndDate.text.toString(),
                            "water",
                            "Not Started",
                            uniqueId = "w4"
                        )
                    )
                )
            }

            8 -> {
                val args = bundleOf(
                    "uniqueId_s_to_c" to "w4"
                )
                fragment.navController().navigate(
                    R.id.action_challengesFragment_to_completedChallengeFragment,
                    args,
                    null
                )
            }

            9 -> {
                fragment.navController().navigate(
                    ActionChallengesFragmentToStartedChallengeFragment(
                        ChallengesDataModel(
                            "The_Herbal_Tea_Challenge",
                            fragment.binding.teaStartDate.text.toString(),
                            fragment.binding.teaEndDate.text.toString(),
                            "water",
                            "Started",
                            uniqueId = "w4"
                        )
                    )
                )
            }

            else -> {
                (fragment.activity as? HomeActivity)?.logEvent("HT_challenge_clicked")

                // As the else branch, this also catches index 10 and every index outside 0 to 9,
                // negatives included. So any unknown index logs the herbal-tea event and
                // dispatches for w4.
                val status = fragment.getTracker()
                    .getStatus("w4")

                println("status: $status")

                when (status) {
                    "Left", "Not Started" ->
                        ChallengesFragment.runAction(fragment, ChallengesClickHandler(fragment, 7))
                    "Completed" ->
                        ChallengesFragment.runAction(fragment, ChallengesClickHandler(fragment, 8))
                    else ->
                        ChallengesFragment.runAction(fragment, ChallengesClickHandler(fragment, 9))
                }
            }
        }
    }
}
