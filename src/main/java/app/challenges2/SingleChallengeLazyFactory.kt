/*
 * Supplies lazily built values for the single-challenge screen, picking one by caseId when
 * invoked. These are its sheet binding, bottom sheet dialog, data helper and preferences, or, for
 * case 3, the act of starting the challenge. The start path copies the shown challenge as started
 * and makes sure the step counter service is running. It then tells the service through a
 * broadcast, stores the copy and navigates to the started screen.
 */
package app.challenges2

import android.util.Log
import androidx.navigation.fragment.findNavController
import app.binding.ChallengeDetailsSheetBinding
import app.prefs.AppPreferences
import app.repository.ChallengeDataHelper
import app.sheets.ChallengeStateHolder
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment
import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment.Companion.dbInsertion
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * Being a function type, an instance can serve as the initializer of a lazy property. Every call
 * to invoke builds a new value, and every case needs the fragment attached because of
 * requireContext or requireActivity.
 */
class SingleChallengeLazyFactory(private val fragment: SingleChallengeFragment, private val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                ChallengeDetailsSheetBinding.inflate(fragment.layoutInflater)
            }
            1 -> {
                BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            }
            2 -> {
                ChallengeDataHelper(fragment.requireContext())
            }
            3 -> {
                with(fragment) {
                    // The challenge with id w1 only opens the full-screen dialog and does none of
                    // the start steps below.
                    if (challengeModel?.uniqueId=="w1") {
                        val fullScreenWaterDialog = ChallengeStateHolder()
                        fullScreenWaterDialog.show(
                            requireActivity().supportFragmentManager,
                            "FullScreenWaterDialog"
                        )
                    }
                    else {
                        Log.i("single_challenge_fragment", "start button clicked with unique id ${challengeModel?.uniqueId}")
                        challengeModel?.uniqueId?.let {
                            analytics.putStatus(it, "Started")
                        }
                        Log.i("single_challenge_fragment", "card data initListeners: $challengeModel")
                        // The copy resets progress to "0" and stamps the start date and
                        // uniqueTimeStamp with the current time. It is null when challengeModel is
                        // null, and then nothing is stored or navigated.
                        val cardDataToInsert = challengeModel?.copy(
                            challengeStatus = "Started",
                            challengeProgressSteps = "0",
                            challengeProgressStartDate = System.currentTimeMillis(),
                            challengeProgressEndDate = challengeModel?.challengeDays?.let {
                                // Only the digits of challengeDays are kept, so "21 Days" gives
                                // 21; a value with no digits makes toInt throw
                                // NumberFormatException.
                                fragment.calculateEndDate(
                                    it.filter { it.isDigit() }.toInt(), System.currentTimeMillis()
                                )
                            },
                            uniqueId = challengeModel?.uniqueId.toString(),
                            isChallengeCompleted = false,
                            timeStamp = createdAtMillis,
                            uniqueTimeStamp = System.currentTimeMillis()
                        )
                        Log.i("single_challenge_fragment", "card data initListeners copy: $cardDataToInsert")

                        // The service counts as running when its static instance is set.
                        val isServiceRunning = StepCounterService.instance != null
                        Log.i("single_challenge_fragment", "isServiceRunning: $isServiceRunning")
                        if(isServiceRunning){
                           SingleChallengeFragment.sendChallengeBroadcast(fragment)
                        }
                        else {
                            // When the service is not running, it is started and step counting is
                            // switched on in preferences before the broadcast. The cast throws if
                            // dataSource holds anything other than AppPreferences.
                            startStepCounterService()

                            (fragment.dataSource.value as AppPreferences).setStepCounterEnabled(true)

                           SingleChallengeFragment.sendChallengeBroadcast(fragment)
                        }

                        Log.i("single_challenge_fragment", "cardDataToInsert: $cardDataToInsert")
                        cardDataToInsert?.let {
                            dbInsertion(it)
                            Log.i("single_challenge_fragment", "db insertion function called")
                        }

                        // Analytics events are logged by challenge id only when the host activity
                        // is HomeActivity; other ids log nothing.
                        when(challengeModel?.uniqueId.toString()){
                            "w1"->{
                                if (activity is HomeActivity){
                                    val act = activity as HomeActivity
                                    act.logEvent("GH_challenge_start_clicked")
                                }
                            }
                            "w2"->{
                                if (activity is HomeActivity){
                                    val act = activity as HomeActivity
                                    act.logEvent("NS_challenge_start_clicked")
                                }
                            }
                            "w3"->{
                                if (activity is HomeActivity){
                                    val act = activity as HomeActivity
                                    act.logEvent("BM_challenge_start_clicked")
                                }
                            }
                            "w4"->{
                                if (activity is HomeActivity){
                                    val act = activity as HomeActivity
                                    act.logEvent("HT_challenge_start_clicked")
                                }
                            }
                        }
                        // Navigation happens after the insert call, with the shown model as the
                        // argument.
                        challengeModel?.let {
                            ActionSingleChallengeToStarted(it)
                        }?.let {
                            findNavController().navigate(
                                it
                            )
                        }
                    }
                }
                // Case 3 is run for its side effects and yields Unit.
                Unit
            }
            else -> {
                // Any caseId other than 0 to 3 gives a new AppPreferences.
                AppPreferences(fragment.requireContext())
            }
        }
    }
}
