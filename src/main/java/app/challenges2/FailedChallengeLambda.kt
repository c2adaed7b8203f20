/*
 * Supplies a zero-argument function whose behaviour is picked by an integer case: some cases build
 * and return an object for the failed-challenge screen (a chart or health helper, a view binding,
 * a status store, a bottom-sheet dialog), while others run a screen action and return Unit. invoke
 * is the single entry point and forwards the action cases to invokeAction. Both resolve every
 * unqualified name against the fragment through with(fragment), so they read and change the
 * fragment's own state. The action cases show a bottom sheet, handle back navigation, or log an
 * analytics event for the current challenge id, start background work on Dispatchers.IO and
 * dismiss the sheet. The cases that call requireContext need the fragment to be attached when they
 * run.
 */
package app.challenges2

import app.binding.ButtonPairBinding
import app.binding.ChallengeSheetBinding
import app.binding.ShortChallengeSheetBinding
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.FailedChallengeFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.moloco.sdk.internal.publisher.nativead.q_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.BarChartManager
import app.repository.ChallengeDataHelper
import app.repository.HealthResources
import app.prefs.ChallengeStatusStore

/**
 * Lazy initializers and click actions of [FailedChallengeFragment], selected by [caseId].
 */
class FailedChallengeLambda(
    @JvmField val fragment: FailedChallengeFragment,
    @JvmField val caseId: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a new dialog on each call, themed with R.style.SheetDialog. requireContext throws
     * IllegalStateException when the fragment has no context. invoke reaches this for case 9 and
     * for any case number it does not list.
     */
    fun createSheetDialog(): BottomSheetDialog {
        return BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
    }

    /**
     * Runs the click-style work for cases 6, 7, 8, 11 and 12 and returns nothing. Inside
     * with(fragment), activity, bottomSheet, itemsHelper, dataViewModel and challengeModel are all
     * the fragment's members, so changes here are visible to the fragment and to any other
     * instance built on it.
     */
    fun invokeAction() {
        with(fragment) {
            when (caseId) {
                // Case 6 puts the button-pair layout into bottomSheet and shows it. setContentView
                // replaces whatever view the dialog held before.
                6 -> {
                    bottomSheet.setContentView(buttonPairBinding.root)
                    bottomSheet.show()
                }

                // Case 7 fills the text views of dataViewModel and shows them in itemsHelper. The
                // four ids w1 to w4 get fixed resource text and leave invokeAction early. Any
                // other id, or a null challengeModel or uniqueId, falls through to the
                // step-challenge text below.
                7 -> {
                    activity?.let {
                        challengeModel?.uniqueId?.let { uniqueId ->
                            when (uniqueId) {
                                "w1" -> {
                                    dataViewModel.detailsText.text =
                                        getString(R.string.start_the_day_with_a_glass_and_continue_to_sip_for_7_days)
                                    dataViewModel.nameText.text =
                                        getString(R.string.daily_water_challenge)
                                    // Keeps only the digit characters of challengeDays, so "7
                                    // Days" becomes "7", then appends a space and the localized
                                    // days word. Every branch builds the duration this way.
                                    dataViewModel.durationText.text =
                                        (challengeModel?.challengeDays?.filter { it.isDigit() } + " " + getString(
                                            R.string.days
                                        ))
                                    itemsHelper.setContentView(dataViewModel.root)
                                    itemsHelper.show()
                                    // This return leaves invokeAction itself, not just the inline
                                    // let blocks. Because of that, the show call at the end of
                                    // case 7 does not run a second time.
                                    return
                                }

                                "w2" -> {
                                    dataViewModel.detailsText.text =
                                        getString(R.string.commit_to_avoiding_sugary_sodas_and_opt_for_water_instead)
                                    dataViewModel.nameText.text =
                                        getString(R.string.no_soda_challenge)
                                    dataViewModel.durationText.text =
                                        (challengeModel?.challengeDays?.filter { it.isDigit() } + " " + getString(
                                            R.string.days
                                        ))
                                    itemsHelper.setContentView(dataViewModel.root)
                                    itemsHelper.show()
                                    return
                                }

                                "w3" -> {
                                    dataViewModel.detailsText.text =
                                        getString(R.string.drink_a_glass_of_water_before_each_meal_and_ensure_hydration)
                                    dataViewModel.nameText.text =
                                        getString(R.string.the_one_glass_before_meals_challenge)
                                    dataViewModel.durationText.text =
                                        (challengeModel?.challengeDays?.filter { it.isDigit() } + " " + getString(
                                            R.string.days
                                        ))
                                    itemsHelper.setContentView(dataViewModel.root)
                                    itemsHelper.show()
                                    return
                                }

                                "w4" -> {
                                    dataViewModel.detailsText.text =
                                        getString(R.string.replace_one_daily_beverage_with_herbal_tea_for_a_week)
                                    dataViewModel.nameText.text =
                                        getString(R.string.herbal_tea_challenge)
                                    dataViewModel.durationText.text =
                                        (challengeModel?.challengeDays?.filter { it.isDigit() } + " " + getString(
                                            R.string.days
                                        ))
                                    itemsHelper.setContentView(dataViewModel.root)
                                    itemsHelper.show()
                                    return
                                }
                            }
                        }

                        // Step-challenge path: the description comes from q_2.getChallengeTitle,
                        // given the activity and the challenge name converted with toString().
                        dataViewModel.detailsText.text =
                            q_2.getChallengeTitle(
                                it,
                                (challengeModel?.name.toString())
                            )
                        // Combines the step goal and the digit-only day count. For example,
                        // challengeSteps 5000 and challengeDays "10 Days" give "5000 steps x 10 "
                        // followed by the days_challenge string.
                        dataViewModel.nameText.text =
                            challengeModel?.challengeSteps.toString() + " steps x " +
                                    (challengeModel?.challengeDays?.filter { it.isDigit() } + " " + getString(
                                        R.string.days_challenge
                                    ))
                        dataViewModel.durationText.text =
                            challengeModel?.challengeDays?.filter { it.isDigit() } + " " + getString(
                                R.string.days
                            )
                    }

                    // Runs whenever no water branch returned. That includes a null activity, in
                    // which case the texts above were not set and the sheet shows whatever
                    // dataViewModel already held.
                    val sheetView = dataViewModel.root
                    itemsHelper.setContentView(sheetView)
                    itemsHelper.show()
                }

                // Case 8 hands back navigation to the fragment's backPressFunctionality.
                8 -> {
                    backPressFunctionality()
                }

                // Case 11 is the restart choice: it clears saveOnDestroy, logs a restart event,
                // starts sendFailedChallenge in the background and dismisses the sheet.
                11 -> {
                    saveOnDestroy = false
                    // Events are logged only when challengeId is non-null and the host activity is
                    // a HomeActivity. An id outside the listed b, p and w values logs nothing.
                    // Some ids share an event name: b1 and p5 both log the 5K event, and b3 and p2
                    // both log the 10K event.
                    challengeId?.let {
                        if (activity != null) {
                            if (activity is HomeActivity) {
                                when (it) {
                                    "b1" -> {
                                        (activity as HomeActivity).logEvent("5K_steps_challenge_restart_clicked")
                                    }

                                    "b2" -> {

                                        (activity as HomeActivity).logEvent("3K_steps_challenge_restart_clicked")
                                    }

                                    "b3" -> {
                                        (activity as HomeActivity).logEvent("10K_steps_challenge_restart_clicked")
                                    }

                                    "b4" -> {
                                        (activity as HomeActivity).logEvent("8K_steps_challenge_restart_clicked")
                                    }

                                    "b5" -> {
                                        (activity as HomeActivity).logEvent("2.5K_steps_challenge_restart_clicked")
                                    }

                                    "b6" -> {
                                        (activity as HomeActivity).logEvent("15K_steps_challenge_restart_clicked")
                                    }

                                    "p1" -> {
                                        (activity as HomeActivity).logEvent("6K_steps_challenge_restart_clicked")
                                    }

                                    "p2" -> {
                                        (activity as HomeActivity).logEvent("10K_steps_challenge_restart_clicked")
                                    }

                                    "p3" -> {
                                        (activity as HomeActivity).logEvent("20K_steps_challenge_restart_clicked")
                                    }

                                    "p4" -> {
                                        (activity as HomeActivity).logEvent("16K_steps_challenge_restart_clicked")
                                    }

                                    "p5" -> {
                                        (activity as HomeActivity).logEvent("5K_steps_challenge_restart_clicked")
                                    }

                                    "p6" -> {
                                        (activity as HomeActivity).logEvent("30K_steps_challenge_restart_clicked")
                                    }

                                    "w1" -> {
                                        (activity as HomeActivity).logEvent("GH_challenge_restart_clicked")
                                    }

                                    "w2" -> {
                                        (activity as HomeActivity).logEvent("NS_challenge_restart_clicked")
                                    }

                                    "w3" -> {
                                        (activity as HomeActivity).logEvent("BM_challenge_restart_clicked")
                                    }

                                    "w4" -> {
                                        (activity as HomeActivity).logEvent("HT_challenge_restart_clicked")
                                    }
                                }
                            }
                        }
                    }

                    // A new CoroutineScope on Dispatchers.IO is built for this single launch and
                    // is not tied to the fragment lifecycle, so the work keeps running after the
                    // sheet is dismissed. dismiss runs at once and does not wait for it.
                    CoroutineScope(Dispatchers.IO).launch { sendFailedChallenge(fragment) }
                    bottomSheet.dismiss()
                }

                else -> {
                    // In the shown code, invoke sends only case 12 here; it is the resume choice.
                    // It follows case 11 step for step but logs resume events and runs
                    // FailedChallengeRestart instead of sendFailedChallenge.
                    saveOnDestroy = false
                    challengeId?.let {
                        if (activity != null) {
                            if (activity is HomeActivity) {
                                when (it) {
                                    "b1" -> {
                                        (activity as HomeActivity).logEvent("5K_steps_challenge_resume_clicked")
                                    }

                                    "b2" -> {

                                        (activity as HomeActivity).logEvent("3K_steps_challenge_resume_clicked")
                                    }

                                    "b3" -> {
                                        (activity as HomeActivity).logEvent("10K_steps_challenge_resume_clicked")
                                    }

                                    "b4" -> {
                                        (activity as HomeActivity).logEvent("8K_steps_challenge_resume_clicked")
                                    }

                                    "b5" -> {
                                        (activity as HomeActivity).logEvent("2.5K_steps_challenge_resume_clicked")
                                    }

                                    "b6" -> {
                                        (activity as HomeActivity).logEvent("15K_steps_challenge_resume_clicked")
                                    }

                                    "p1" -> {
                                        (activity as HomeActivity).logEvent("6K_steps_challenge_resume_clicked")
                                    }

                                    "p2" -> {
                                        (activity as HomeActivity).logEvent("10K_steps_challenge_resume_clicked")
                                    }

                                    "p3" -> {
                                        (activity as HomeActivity).logEvent("20K_steps_challenge_resume_clicked")
                                    }

                                    "p4" -> {
                                        (activity as HomeActivity).logEvent("16K_steps_challenge_resume_clicked")
                                    }

                                    "p5" -> {
                                        (activity as HomeActivity).logEvent("5K_steps_challenge_resume_clicked")
                                    }

                                    "p6" -> {
                                        (activity as HomeActivity).logEvent("30K_steps_challenge_resume_clicked")
                                    }

                                    "w1" -> {
                                        (activity as HomeActivity).logEvent("GH_challenge_resume_clicked")
                                    }

                                    "w2" -> {
                                        (activity as HomeActivity).logEvent("NS_challenge_resume_clicked")
                                    }

                                    "w3" -> {
                                        (activity as HomeActivity).logEvent("BM_challenge_resume_clicked")
                                    }

                                    "w4" -> {
                                        (activity as HomeActivity).logEvent("HT_challenge_resume_clicked")
                                    }
                                }
                            }
                        }
                    }

                    // The result of FailedChallengeRestart(fragment) is invoked with () inside the
                    // coroutine, so that call runs on an IO thread. bottomSheet.dismiss() then
                    // runs right away on the caller's thread.
                    CoroutineScope(Dispatchers.IO).launch { FailedChallengeRestart(fragment)() }
                    bottomSheet.dismiss()
                }
            }
        }
    }

    /**
     * Entry point of the Function0 contract: maps caseId either to a newly created object or to a
     * screen action. Cases 6, 7, 8, 11 and 12 return Unit, and case 9 and every unlisted number
     * return a new BottomSheetDialog. The caller must cast the Any? result to the type its case
     * yields.
     */
    override fun invoke(): Any? {
        return with(fragment) {
            when (caseId) {
                // Cases 0 and 2 receive both the context and its resources. requireContext is
                // called twice, but both calls return the same attached context.
                0 -> BarChartManager(
                    requireContext(),
                    requireContext().resources
                )

                // Binding cases 1, 3 and 10 inflate with the fragment's layoutInflater and no
                // parent. The caller attaches the root view itself, as invokeAction does through
                // setContentView.
                1 -> ChallengeSheetBinding.inflate(layoutInflater)
                2 -> HealthResources(
                    requireContext(),
                    requireContext().resources
                )

                3 -> ShortChallengeSheetBinding.inflate(layoutInflater)
                // Cases 4 and 5 build helpers from the context alone. Each invoke call creates a
                // new instance, so any reuse is up to the caller.
                4 -> ChallengeDataHelper(requireContext())

                5 -> ChallengeStatusStore(requireContext())

                6, 7, 8 -> invokeAction()

                9 -> createSheetDialog()

                10 -> ButtonPairBinding.inflate(layoutInflater)

                11, 12 -> invokeAction()

                else -> createSheetDialog()
            }
        }
    }
}
