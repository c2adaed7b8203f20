/*
 * Turns a numeric action code into one callback of the challenges screen. For codes 0, 7 and 8,
 * invoke builds and returns a helper object; for every other code it calls dispatch and returns
 * Unit. dispatch maps each remaining code to a challenge card, a section toggle, the ongoing
 * list's more/less switch or a navigation target. Each challenge card looks up its stored status
 * in fragment.statusStore by a short id such as "b1", "p4" or "w1", then opens the completed,
 * single-challenge or started-challenge screen. The daily water card instead hands a new instance
 * carrying code 25, 26 or 27 to ChallengesFragment.runAction.
 */
package app.challenges2

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.ChallengesFragment
import app.challenges.ui.ChallengesHolderAdapter
import app.repository.ChallengeDataHelper
import app.prefs.ChallengeStatusStore
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Lambda

/**
 * Click and lazy-init callbacks of the challenges screen; [action] selects which one runs.
 */
class ChallengeClickAction(val fragment: ChallengesFragment, val action: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Runs the callback for [action]. Codes 0, 7 and 8 return a newly built object, and each call
     * builds a fresh one. Every other code, including any value outside 0 to 28, runs dispatch and
     * returns Unit. A caller should therefore treat the result as a usable object only when it
     * passed 0, 7 or 8.
     */
    override fun invoke(): Any {
        // All the listed dispatch branches behave the same as the else branch. Only 0, 7 and 8
        // differ, because they return a value instead of navigating or toggling.
        return when(action) {
            // Code 9 ends up toggling the beginner section inside dispatch. The branches below it
            // up to code 6 only forward to dispatch.
            9 -> {
                dispatch()
                Unit
            }
            10 -> {
                dispatch()
                Unit
            }
            11 -> {
                dispatch()
                Unit
            }
            12 -> {
                dispatch()
                Unit
            }
            13 -> {
                dispatch()
                Unit
            }
            14 -> {
                dispatch()
                Unit
            }
            15 -> {
                dispatch()
                Unit
            }
            16 -> {
                dispatch()
                Unit
            }
            17 -> {
                dispatch()
                Unit
            }
            18 -> {
                dispatch()
                Unit
            }
            19 -> {
                dispatch()
                Unit
            }
            20 -> {
                dispatch()
                Unit
            }
            21 -> {
                dispatch()
                Unit
            }
            22 -> {
                dispatch()
                Unit
            }
            23 -> {
                dispatch()
                Unit
            }
            24 -> {
                dispatch()
                Unit
            }
            25 -> {
                dispatch()
                Unit
            }
            26 -> {
                dispatch()
                Unit
            }
            27 -> {
                dispatch()
                Unit
            }
            28 -> {
                dispatch()
                Unit
            }
            // Codes 1 to 6 are the six beginner cards. dispatch handles each one with the same
            // status-based routing as the pro cards.
            1 -> {
                dispatch()
                Unit
            }
            2 -> {
                dispatch()
                Unit
            }
            3 -> {
                dispatch()
                Unit
            }
            4 -> {
                dispatch()
                Unit
            }
            5 -> {
                dispatch()
                Unit
            }
            6 -> {
                dispatch()
                Unit
            }
            // Code 0 builds a ChallengesHolderAdapter from the fragment's context.
            // requireContext() throws IllegalStateException when the fragment is not attached, so
            // this code must only run while the fragment has a context.
            0 -> {
                val dataHelper = ChallengesHolderAdapter(fragment.requireContext())
                dataHelper
            }
            // Code 7 builds a ChallengeDataHelper on the same attached context. Keeping a single
            // instance is up to the caller, because this branch creates a new one each time.
            7 -> {
                val challengeDataHelper = ChallengeDataHelper(fragment.requireContext())
                challengeDataHelper
            }
            // Code 8 builds a ChallengeStatusStore, which is the same type dispatch reads card
            // statuses from through fragment.statusStore.
            8 -> {
                val statusStore = ChallengeStatusStore(fragment.requireContext())
                statusStore
            }
            else -> {
                // Any unlisted code goes to dispatch, whose own else branch opens the No Soda
                // card. An unknown value therefore navigates instead of doing nothing.
                dispatch()
                Unit
            }
        }
    }

    /**
     * Handles code 22 for the pro card with id p4. It logs the click, reads the stored status and
     * opens one of three screens. This is the same three-way routing every step card in dispatch
     * uses, kept in a helper here.
     */
    private fun openFourDayChallenge() {
        // fragment.activity may be null or may not be a HomeActivity. In both cases only the
        // analytics call is skipped; the status lookup and navigation still run.
        val context: Context? = fragment.activity
        if (context is HomeActivity) context.logEvent("16k_steps_challenge_clicked")
        // Only the exact strings "Completed", "Not Started" and "Left" are matched. Any other
        // value, for example "Started", falls to the else branch and is treated as an ongoing
        // challenge.
        val status = fragment.statusStore.getStatus("p4")
        // Writes the status to standard output. Routing does not depend on this.
        println("status: $status")
        when(status) {
            "Completed" -> {
                // The completed screen receives only the card id, under key "uniqueId_s_to_c", and
                // no ChallengesDataModel. The receiving side must read the same key.
                val bundle = Bundle()
                bundle.putString("uniqueId_s_to_c", "p4")
                // Navigates by action id with the bundle as arguments and null NavOptions.
                // findNavController() throws IllegalStateException if the fragment is not inside a
                // navigation host.
                fragment.findNavController()
                    .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
            }
            "Not Started", "Left" -> {
                // The values named userId and date are copied from the current text of the p4
                // card's title and info views. The next screen therefore gets whatever this card
                // currently displays.
                val userId = fragment.binding.proTitle4.text.toString()
                val date = fragment.binding.proInfo4.text.toString()
                // A card that was left gets the same model as one never started, with status "Not
                // Started", so the user can begin it again.
                val fourDayChallenge = ChallengesDataModel(
                    "Four_day_of_12k_steps_Challenge_P",
                    userId,
                    date,
                    challengeStatus = "Not Started",
                    challengeType = "pro",
                    uniqueId = "p4",
                )
                // The model is wrapped as the navigation argument for the single-challenge screen.
                val currentAction =
                    ChallengesToSingleChallengeAction(
                        fourDayChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
            else -> {
                // The ongoing case builds the same model but marks it "Started".
                val userId = fragment.binding.proTitle4.text.toString()
                val date = fragment.binding.proInfo4.text.toString()
                val fourDayChallenge = ChallengesDataModel(
                    "Four_day_of_12k_steps_Challenge_P",
                    userId,
                    date,
                    challengeStatus = "Started",
                    challengeType = "pro",
                    uniqueId = "p4",
                )
                // Ongoing challenges go to the started-challenge screen instead of the
                // single-challenge screen. The model's status and the chosen screen must stay in
                // agreement.
                val currentAction =
                    ActionChallengesFragmentToStartedChallengeFragment(
                        fourDayChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
        }
    }

    /**
     * Handles code 23 for the pro card p5. It follows the same three-way routing as p4 but reads
     * the fifth pro card's views.
     */
    private fun openFiveThousandChallenge() {
        val context: Context? = fragment.activity
        if (context is HomeActivity) context.logEvent("5k_steps_challenge_clicked")
        // The status id "p5" must match both the uniqueId in the model and the bundle value, or
        // the next screens would refer to a different card.
        val status = fragment.statusStore.getStatus("p5")
        println("status: $status")
        when(status) {
            "Completed" -> {
                val bundle = Bundle()
                bundle.putString("uniqueId_s_to_c", "p5")
                fragment.findNavController()
                    .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
            }
            "Not Started", "Left" -> {
                // proTitle5 and proInfo5 belong to the same card as "p5". Changing the layout
                // order requires changing these together.
                val userId = fragment.binding.proTitle5.text.toString()
                val date = fragment.binding.proInfo5.text.toString()
                val fiveKChallenge = ChallengesDataModel(
                    "Five_Thousand_Steps_6days_Challenge_P",
                    userId,
                    date,
                    challengeStatus = "Not Started",
                    challengeType = "pro",
                    uniqueId = "p5",
                )
                val currentAction =
                    ChallengesToSingleChallengeAction(
                        fiveKChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
            else -> {
                // The else branch covers every status other than the three matched strings and
                // sends a "Started" model.
                val userId = fragment.binding.proTitle5.text.toString()
                val date = fragment.binding.proInfo5.text.toString()
                val fiveKChallenge = ChallengesDataModel(
                    "Five_Thousand_Steps_6days_Challenge_P",
                    userId,
                    date,
                    challengeStatus = "Started",
                    challengeType = "pro",
                    uniqueId = "p5",
                )
                val currentAction =
                    ActionChallengesFragmentToStartedChallengeFragment(
                        fiveKChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
        }
    }

    /**
     * Handles code 24 for the pro card p6, with the same three-way routing and the sixth pro
     * card's views.
     */
    private fun openThirtyThousandChallenge() {
        val context: Context? = fragment.activity
        if (context is HomeActivity) context.logEvent("30k_steps_challenge_clicked")
        // The lookup id "p6" also appears in the bundle and both models below, and all three uses
        // have to agree.
        val status = fragment.statusStore.getStatus("p6")
        println("status: $status")
        when(status) {
            "Completed" -> {
                val bundle = Bundle()
                bundle.putString("uniqueId_s_to_c", "p6")
                fragment.findNavController()
                    .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
            }
            "Not Started", "Left" -> {
                // Reads the sixth pro card's title and info text for the model.
                val userId = fragment.binding.proTitle6.text.toString()
                val date = fragment.binding.proInfo6.text.toString()
                val thirtyKChallenge = ChallengesDataModel(
                    "Thirty_Thousand_Steps_10days_Challenge_P",
                    userId,
                    date,
                    challengeStatus = "Not Started",
                    challengeType = "pro",
                    uniqueId = "p6",
                )
                val currentAction =
                    ChallengesToSingleChallengeAction(
                        thirtyKChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
            else -> {
                // For an ongoing p6 challenge, the model is rebuilt from the same views with
                // status "Started".
                val userId = fragment.binding.proTitle6.text.toString()
                val date = fragment.binding.proInfo6.text.toString()
                val thirtyKChallenge = ChallengesDataModel(
                    "Thirty_Thousand_Steps_10days_Challenge_P",
                    userId,
                    date,
                    challengeStatus = "Started",
                    challengeType = "pro",
                    uniqueId = "p6",
                )
                val currentAction =
                    ActionChallengesFragmentToStartedChallengeFragment(
                        thirtyKChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
        }
    }

    /**
     * Handles code 28 for the daily water card w1. Unlike the step cards, it does not navigate
     * itself: it chooses code 26, 25 or 27 from the status and hands a new ChallengeClickAction to
     * ChallengesFragment.runAction.
     */
    private fun openDailyWaterChallenge() {
        val context: Context? = fragment.activity
        // Unlike the step cards, nothing happens here when the fragment has no activity. The
        // status is not read and no follow-up action is started.
        if (context != null) {
            if (context is HomeActivity) context.logEvent("GH_challenge_clicked")
            val status = fragment.statusStore.getStatus("w1")
            println("status: $status")
            // "Completed" selects 26 (completed screen), "Not Started" or "Left" selects 25
            // (single-challenge screen), and anything else selects 27. For example, a stored
            // "Started" selects 27, which opens the started-challenge screen with a "Started"
            // model.
            when(status) {
                "Completed" -> ChallengesFragment.runAction(fragment,
                    ChallengeClickAction(
                        fragment, 26))
                "Not Started", "Left" -> ChallengesFragment.runAction(fragment,
                    ChallengeClickAction(
                        fragment, 25))
                else -> ChallengesFragment.runAction(fragment,
                    ChallengeClickAction(
                        fragment, 27))
            }
        }
    }

    /**
     * Performs the work for the code in [action]. Codes 1 to 6 are beginner cards b1 to b6, 19 to
     * 21 are pro cards p1 to p3, and 22 to 24 are pro cards p4 to p6 through the private helpers.
     * Codes 25 to 28 handle the daily water card, and any unlisted code opens the No Soda card.
     * Because dispatch is public, calling it directly with 0, 7 or 8 also reaches that else
     * branch.
     */
    fun dispatch() {
        when(action) {
            // Code 1 is beginner card b1. It logs the click, reads status "b1" and routes like the
            // pro cards.
            1 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("5K_steps_challenge_clicked")
                // The id "b1" keys the stored status and is also passed on as uniqueId or as the
                // bundle value.
                val status = fragment.statusStore.getStatus("b1")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                       // For a finished b1, only the id is sent to the completed screen.
                       val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "b1")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // The model text comes from the first beginner card's title and info
                        // views.
                        val userId = fragment.binding.beginnerTitle1.text.toString()
                        val date = fragment.binding.beginnerInfo1.text.toString()
                        // Here "beginners" and the status follow date by position, so they fill
                        // the fourth and fifth constructor parameters in order. Most other cards
                        // pass the same two values by name.
                        val fiveKStepsChallenge = ChallengesDataModel(
                            "Five_Thousand_Steps_5days_Challenge_B",
                            userId,
                            date,
                            "beginners",
                            "Not Started",
                            uniqueId = "b1",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                fiveKStepsChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        // Any status other than the three matched strings rebuilds the b1 model as
                        // "Started".
                        val userId = fragment.binding.beginnerTitle1.text.toString()
                        val date = fragment.binding.beginnerInfo1.text.toString()
                        val fiveKStepsChallenge = ChallengesDataModel(
                            "Five_Thousand_Steps_5days_Challenge_B",
                            userId,
                            date,
                            "beginners",
                            "Started",
                            uniqueId = "b1"
                        )
                        // Sends the started b1 model to the started-challenge screen.
                        val currentAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                fiveKStepsChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                }
            }
            // Code 2 is beginner card b2, with the same flow as b1 but the second beginner card's
            // views and id "b2".
            2 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("3K_steps_challenge_clicked")
                val status = fragment.statusStore.getStatus("b2")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                        val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "b2")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // Like b1, this model passes type and status by position after date.
                        val userId = fragment.binding.beginnerTitle2.text.toString()
                        val date = fragment.binding.beginnerInfo2.text.toString()
                        val threeThousandStepsChallenge = ChallengesDataModel(
                            "Three_Thousand_Steps_Daily_Challenge_B",
                            userId,
                            date,
                            "beginners",
                            "Not Started",
                            uniqueId = "b2",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                threeThousandStepsChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        // For an ongoing b2 challenge, the same positional arguments are used with
                        // status "Started".
                        val userId = fragment.binding.beginnerTitle2.text.toString()
                        val date = fragment.binding.beginnerInfo2.text.toString()
                        val threeThousandStepsChallenge = ChallengesDataModel(
                            "Three_Thousand_Steps_Daily_Challenge_B",
                            userId,
                            date,
                            "beginners",
                            "Started",
                            uniqueId = "b2",
                        )
                        val currentAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                threeThousandStepsChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                }
            }
            // Code 3 is beginner card b3. From here on the beginner models pass type and status by
            // name.
            3 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("10K_steps_challenge_clicked")
                val status = fragment.statusStore.getStatus("b3")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                        val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "b3")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // Reads the third beginner card's text for the model.
                        val userId = fragment.binding.beginnerTitle3.text.toString()
                        val date = fragment.binding.beginnerInfo3.text.toString()
                        val tenKDailyChallenge = ChallengesDataModel(
                            "Ten_Thousand_Steps_7days_Challenge_B",
                            userId,
                            date,
                            challengeStatus = "Not Started",
                            challengeType = "beginners",
                            uniqueId = "b3",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                tenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        val userId = fragment.binding.beginnerTitle3.text.toString()
                        val date = fragment.binding.beginnerInfo3.text.toString()
                        // Naming the first argument while passing later ones by position compiles
                        // because name stays in its own position.
                        val tenKDailyChallenge = ChallengesDataModel(
                            name = "Ten_Thousand_Steps_7days_Challenge_B",
                            userId,
                            date,
                            challengeStatus = "Started",
                            challengeType = "beginners",
                            uniqueId = "b3",
                        )
                        val currentAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                tenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                }
            }
            // Code 4 is beginner card b4, routed by the status stored under "b4".
            4 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("8K_steps_challenge_clicked")
                val status = fragment.statusStore.getStatus("b4")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                        val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "b4")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // Reads the fourth beginner card's title and info text.
                        val userId = fragment.binding.beginnerTitle4.text.toString()
                        val date = fragment.binding.beginnerInfo4.text.toString()
                        val foureightkSteps = ChallengesDataModel(
                            "Four_day_of_8k_steps_Challenge_B",
                            userId,
                            date,
                            challengeStatus = "Not Started",
                            challengeType = "beginners",
                            uniqueId = "b4",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                foureightkSteps
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        val userId = fragment.binding.beginnerTitle4.text.toString()
                        val date = fragment.binding.beginnerInfo4.text.toString()
                        val foureightkSteps = ChallengesDataModel(
                            name = "Four_day_of_8k_steps_Challenge_B",
                            userId,
                            date,
                            challengeStatus = "Started",
                            challengeType = "beginners",
                            uniqueId = "b4",
                        )

                        // Same started-screen navigation as the other cards, under a different
                        // local name.
                        val startedAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                foureightkSteps
                            )
                        fragment.findNavController().navigate(
                            startedAction
                        )
                    }
                }
            }
            // Code 5 is beginner card b5, logged under its own event name and routed by status
            // "b5".
            5 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("2.5K_steps_challenge_clicked")
                val status = fragment.statusStore.getStatus("b5")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                        val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "b5")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // Reads the fifth beginner card's text for the model.
                        val userId = fragment.binding.beginnerTitle5.text.toString()
                        val date = fragment.binding.beginnerInfo5.text.toString()
                        val tenKDailyChallenge = ChallengesDataModel(
                            "Twentyfive_Hundred_Steps_6days_Challenge_B",
                            userId,
                            date,
                            challengeStatus = "Not Started",
                            challengeType = "beginners",
                            uniqueId = "b5",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                tenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        // For an ongoing b5 challenge, the model gets status "Started" and goes to
                        // the started-challenge screen.
                        val userId = fragment.binding.beginnerTitle5.text.toString()
                        val date = fragment.binding.beginnerInfo5.text.toString()
                        val tenKDailyChallenge = ChallengesDataModel(
                            "Twentyfive_Hundred_Steps_6days_Challenge_B",
                            userId,
                            date,
                            challengeStatus = "Started",
                            challengeType = "beginners",
                            uniqueId = "b5",
                        )
                        val currentAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                tenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                }
            }
            // Code 6 is beginner card b6, the last beginner card, routed by status "b6".
            6 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("15K_steps_challenge_clicked")
                val status = fragment.statusStore.getStatus("b6")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                        val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "b6")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // Reads the sixth beginner card's title and info text.
                        val userId = fragment.binding.beginnerTitle6.text.toString()
                        val date = fragment.binding.beginnerInfo6.text.toString()
                        val fifteenKDailyChallenge = ChallengesDataModel(
                            "Fifteen_Thousand_Steps_10days_Challenge_B",
                            userId,
                            date,
                            challengeStatus = "Not Started",
                            challengeType = "beginners",
                            uniqueId = "b6",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                fifteenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        // Any unmatched status yields a "Started" b6 model.
                        val userId = fragment.binding.beginnerTitle6.text.toString()
                        val date = fragment.binding.beginnerInfo6.text.toString()
                        val fifteenKDailyChallenge = ChallengesDataModel(
                            "Fifteen_Thousand_Steps_10days_Challenge_B",
                            userId,
                            date,
                            challengeStatus = "Started",
                            challengeType = "beginners",
                            uniqueId = "b6",
                        )
                        val currentAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                fifteenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                }
            }
            // Codes 9 and 18 both toggle the beginner section, so two different triggers can share
            // one behaviour.
            9 -> fragment.toggleBeginnerSection()
            // Code 10 opens the challenge history with no arguments and no NavOptions.
            10 -> fragment.findNavController().navigate(
                R.id.action_challengesFragment_to_challengesHistory,
                null,
                null
            )
            // Code 11 delegates to ChallengesFragment.showChallengeOptions with this fragment.
            11 -> ChallengesFragment.showChallengeOptions(fragment)
            // Code 12 switches the ongoing list between expanded and collapsed. The current label
            // text is the only record of the state: a label containing the "more" string means the
            // list is collapsed.
            12 -> {
                // The false argument is ignoreCase, so the match is case-sensitive against the
                // localized "more" string.
                if (fragment.binding.moreTxtOngoing.text.contains(
                        fragment.getString(
                            R.string.more
                        ),
                        false
                    )
                ) {
                    // Expanding sets the label to "less", turns the arrow up and hands the full
                    // ongoing list to the adapter.
                    fragment.binding.moreTxtOngoing.text = fragment.getString(R.string.less)
                    fragment.binding.moreImgOngoing.setImageResource(R.drawable.arrow_up)
                    fragment.ongoingAdapter().updateChallenges(fragment.ongoingChallenges())
                } else {
                    // The count is read from the adapter before it is updated, so it is the
                    // expanded size minus the two rows that stay visible. For example, 5 items
                    // give the label "3 more" and then only 2 items are shown.
                    fragment.binding.moreTxtOngoing.text =
                        "${fragment.ongoingAdapter().items.size - 2} " + fragment.getString(R.string.more)
                    fragment.binding.moreImgOngoing.setImageResource(R.drawable.arrow_down_spinner)
                    // Collapsing keeps the first two ongoing challenges. subList(0, 2) requires at
                    // least two entries and throws IndexOutOfBoundsException with fewer.
                    fragment.ongoingAdapter().updateChallenges(fragment.ongoingChallenges().subList(0, 2))
                }
            }
            // Code 13 repeats code 12 exactly, so two triggers share the same expand/collapse
            // switch and the same label-based state.
            13 -> {
                if (fragment.binding.moreTxtOngoing.text.contains(
                        fragment.getString(
                            R.string.more
                        ),
                        false
                    )
                ) {
                    // Expanded state: "less" label, upward arrow and the full ongoing list.
                    fragment.binding.moreTxtOngoing.text = fragment.getString(R.string.less)
                    fragment.binding.moreImgOngoing.setImageResource(R.drawable.arrow_up)
                    fragment.ongoingAdapter().updateChallenges(fragment.ongoingChallenges())
                } else {
                    // Shows the number of hidden rows, computed from the adapter's current item
                    // count minus 2.
                    fragment.binding.moreTxtOngoing.text =
                        "${fragment.ongoingAdapter().items.size - 2} " + fragment.getString(R.string.more)
                    fragment.binding.moreImgOngoing.setImageResource(R.drawable.arrow_down_spinner)
                    // Keeps only the first two ongoing challenges, with the same need for at least
                    // two entries.
                    fragment.ongoingAdapter().updateChallenges(fragment.ongoingChallenges().subList(0, 2))
                }
            }
            // Codes 14 and 15 both toggle the pro section.
            14 -> fragment.toggleProSection()
            15 -> fragment.toggleProSection()
            // Codes 16 and 17 both toggle the water section.
            16 -> fragment.toggleWaterSection()
            17 -> fragment.toggleWaterSection()
            // Code 18 is the second trigger for the beginner section, matching code 9.
            18 -> fragment.toggleBeginnerSection()
            // Code 19 is pro card p1, with the same routing as the beginner cards but type "pro".
            19 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("6k_steps_challenge_clicked")
                // The status is read under "p1", and that id is reused for the bundle and model.
                val status = fragment.statusStore.getStatus("p1")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                        val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "p1")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // Reads the first pro card's title and info text.
                        val userId = fragment.binding.proTitle1.text.toString()
                        val date = fragment.binding.proInfo1.text.toString()
                        val tenKDailyChallenge = ChallengesDataModel(
                            "Six_Thousand_Steps_Daily_Challenge_P",
                            userId,
                            date,
                            challengeStatus = "Not Started",
                            challengeType = "pro",
                            uniqueId = "p1",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                tenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        // An ongoing p1 challenge is sent with status "Started".
                        val userId = fragment.binding.proTitle1.text.toString()
                        val date = fragment.binding.proInfo1.text.toString()
                        val tenKDailyChallenge = ChallengesDataModel(
                            "Six_Thousand_Steps_Daily_Challenge_P",
                            userId,
                            date,
                            challengeStatus = "Started",
                            challengeType = "pro",
                            uniqueId = "p1",
                        )
                        val currentAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                tenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                }
            }
            // Code 20 is pro card p2, routed by status "p2".
            20 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("10k_steps_challenge_clicked")
                val status = fragment.statusStore.getStatus("p2")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                        val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "p2")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // Reads the second pro card's text for the model.
                        val userId = fragment.binding.proTitle2.text.toString()
                        val date = fragment.binding.proInfo2.text.toString()
                        val tenKDailyChallenge = ChallengesDataModel(
                            "Ten_Thousand_Steps_5days_Challenge_P",
                            userId,
                            date,
                            challengeStatus = "Not Started",
                            challengeType = "pro",
                            uniqueId = "p2",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                tenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        // For an ongoing p2 challenge, the started-challenge screen receives a
                        // "Started" model.
                        val userId = fragment.binding.proTitle2.text.toString()
                        val date = fragment.binding.proInfo2.text.toString()
                        val tenKDailyChallenge = ChallengesDataModel(
                            "Ten_Thousand_Steps_5days_Challenge_P",
                            userId,
                            date,
                            challengeStatus = "Started",
                            challengeType = "pro",
                            uniqueId = "p2",
                        )
                        val currentAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                tenKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                }
            }
            // Code 21 is pro card p3, routed by status "p3".
            21 -> {
                val context: Context? = fragment.activity
                if (context is HomeActivity) context.logEvent("20k_steps_challenge_clicked")
                val status = fragment.statusStore.getStatus("p3")
                println("status: $status")
                when(status) {
                    "Completed" -> {
                        val bundle = Bundle()
                        bundle.putString("uniqueId_s_to_c", "p3")
                        fragment.findNavController()
                            .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
                    }
                    "Not Started", "Left" -> {
                        // Reads the third pro card's title and info text.
                        val userId = fragment.binding.proTitle3.text.toString()
                        val date = fragment.binding.proInfo3.text.toString()
                        val twentyKDailyChallenge = ChallengesDataModel(
                            "Twenty_Thousand_Steps_7days_Challenge_P",
                            userId,
                            date,
                            challengeStatus = "Not Started",
                            challengeType = "pro",
                            uniqueId = "p3",
                        )
                        val currentAction =
                            ChallengesToSingleChallengeAction(
                                twentyKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                    else -> {
                        // An ongoing p3 challenge rebuilds the model with status "Started".
                        val userId = fragment.binding.proTitle3.text.toString()
                        val date = fragment.binding.proInfo3.text.toString()
                        val twentyKDailyChallenge = ChallengesDataModel(
                            "Twenty_Thousand_Steps_7days_Challenge_P",
                            userId,
                            date,
                            challengeStatus = "Started",
                            challengeType = "pro",
                            uniqueId = "p3",
                        )
                        val currentAction =
                            ActionChallengesFragmentToStartedChallengeFragment(
                                twentyKDailyChallenge
                            )
                        fragment.findNavController().navigate(
                            currentAction
                        )
                    }
                }
            }
            // Codes 22 to 24 cover pro cards p4 to p6 through the private helpers above, which
            // route the same way as the inline branches.
            22 -> openFourDayChallenge()
            23 -> openFiveThousandChallenge()
            24 -> openThirtyThousandChallenge()
            // Code 25 opens the single-challenge screen for w1 as "Not Started" without reading
            // the status. The status decision happens in openDailyWaterChallenge, so running 25
            // directly skips that check.
            25 -> {
                // Reads the first water card's title and info text.
                val userId = fragment.binding.waterTitle1.text.toString()
                val date = fragment.binding.waterInfo1.text.toString()
                val waterChallenge = ChallengesDataModel(
                    "The_Daily_Water_Challenge",
                    userId,
                    date,
                    challengeStatus = "Not Started",
                    challengeType = "water",
                    uniqueId = "w1",
                )
                val currentAction =
                    ChallengesToSingleChallengeAction(
                        waterChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
            // Code 26 sends only the id "w1" to the completed screen, under the same bundle key
            // the step cards use.
            26 -> {
                val bundle = Bundle()
                bundle.putString("uniqueId_s_to_c", "w1")
                fragment.findNavController()
                    .navigate(R.id.action_challengesFragment_to_completedChallengeFragment, bundle, null)
            }
            // Code 27 opens the started-challenge screen for w1 with a "Started" model, again
            // without consulting the status store.
            27 -> {
                val userId = fragment.binding.waterTitle1.text.toString()
                val date = fragment.binding.waterInfo1.text.toString()
                val waterChallenge = ChallengesDataModel(
                    "The_Daily_Water_Challenge",
                    userId,
                    date,
                    challengeStatus = "Started",
                    challengeType = "water",
                    uniqueId = "w1",
                )


                val currentAction =
                    ActionChallengesFragmentToStartedChallengeFragment(
                        waterChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
            // Code 28 is the water card's entry point, which reads the status and then runs 25, 26
            // or 27.
            28 -> openDailyWaterChallenge()
            else -> {
                // Every unlisted code, including 0, 7 and 8 when dispatch is called directly,
                // opens the No Soda card w2. This branch does no logging and no status lookup, and
                // always sends a "Not Started" model to the single-challenge screen.
                val userId = fragment.binding.waterTitle2.text.toString()
                // Reads the second water card's title and info text for the model.
                val date = fragment.binding.waterInfo2.text.toString()
                val waterChallenge = ChallengesDataModel(
                    "The_No_Soda_Challenge",
                    userId,
                    date,
                    challengeStatus = "Not Started",
                    challengeType = "water",
                    uniqueId = "w2",
                )
                // The w2 model is wrapped for the single-challenge screen, the same destination as
                // a not-started step card.
                val currentAction =
                    ChallengesToSingleChallengeAction(
                        waterChallenge
                    )
                fragment.findNavController().navigate(
                    currentAction
                )
            }
        }
    }
}
