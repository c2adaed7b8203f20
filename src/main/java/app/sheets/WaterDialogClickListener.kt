/*
 * Handles taps in the water dialog, choosing its behaviour from the action code it was built with.
 * Codes 0 and 1 switch the unit between ml and fl oz, 2 focuses the amount field and opens the
 * keyboard, 3 validates the input and starts the water challenge, and 4, 5 or any other code just
 * dismiss. Starting a challenge reads the fragment from the dialog's shared challengeHolder,
 * records a Started status, stores a reset copy of the challenge model and navigates to the
 * started screen. Invalid input leaves the dialog open and shows a toast.
 */
package app.sheets

import android.util.Log
import android.view.View
import android.widget.Toast
import app.challenges2.ActionSingleChallengeToStarted
import app.ui.core.StringFormatter
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.challenges.SingleChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.navigation.NavigationHelper

class WaterDialogClickListener(
    private val dialog: ChallengeStateHolder,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Declared outside the let block so the copy can be read after it; because it is a
        // captured var, the null check below cannot smart-cast it, hence the !!.
        var waterChallengeData: ChallengesDataModel? = null
        val c = dialog
        when (action) {
            in 0..0 -> {
                c.binding.mlRadio.isChecked = true
                c.binding.flOzRadio.isChecked = false
                // The selected unit is drawn in inverse_color and the other in textColor, and both
                // unit labels follow the choice.
                c.binding.mlRadio.setTextColor(c.resources.getColor(R.color.inverse_color))
                c.binding.flOzRadio.setTextColor(c.resources.getColor(R.color.textColor))
                c.binding.unitText.text = "ml"
                c.binding.unitTextTwo.text = "ml"
            }
            in 1..1 -> {
                c.binding.mlRadio.isChecked = false
                c.binding.flOzRadio.isChecked = true
                c.binding.mlRadio.setTextColor(c.resources.getColor(R.color.textColor))
                c.binding.flOzRadio.setTextColor(c.resources.getColor(R.color.inverse_color))
                c.binding.unitText.text = "fl oz"
                c.binding.unitTextTwo.text = "fl oz"
            }
            in 2..2 -> {
                val activity = c.requireActivity()
                // Only runs inside HomeActivity; in any other host activity the tap does nothing.
                if (activity is HomeActivity) {
                    Log.d("FullScreenWaterDialog", "initListeners: inside showKeyboard")
                    c.binding.capacityValETxt.requestFocus()
                    // Selecting the existing text lets typing replace the previous amount.
                    c.binding.capacityValETxt.selectAll()
                    kotlin.jvm.internal.DateUtils.showKeyboard(
                        activity,
                        c.binding.capacityValETxt
                    )
                    Log.d("FullScreenWaterDialog", "initListeners: below showKeyboard")
                }
            }
            in 3..3 -> {
                // Both fields must be non-empty; otherwise the dialog stays open with a toast.
                if (c.binding.countEditText.text.isNotEmpty() && c.binding.capacityValETxt.text.isNotEmpty()) {
                    // A count or amount of zero, including text such as 000, fails here and shows
                    // a toast without closing.
                    if (c.binding.countEditText.text.toString()
                            .toInt() != 0
                        && c.binding.capacityValETxt.text.toString().toInt() != 0 &&
                        !c.binding.capacityValETxt.text.all { it == '0' }
                    ) {
                        val waterChallengeHolder = ChallengeStateHolder.challengeHolder
                        // With no holder set, valid input just closes the dialog and nothing is
                        // saved.
                        if (waterChallengeHolder != null) {
                            StringFormatter.logMessage(
                                "onAddWater: ${
                                    c.binding.countEditText.text
                                        .toString()
                                        .toInt()
                                }, ${
                                    c.binding.capacityValETxt.text.toString().toInt()
                                }, ",
                                (if (c.binding.mlRadio.isChecked) "ml" else "oz")
                                    .toString(),
                                "single_challenge_fragment"
                            )
                            val singleChallengeFragment = waterChallengeHolder.fragment
                            singleChallengeFragment.challengeModel?.uniqueId?.let {
                                singleChallengeFragment.analytics.putStatus(
                                    it,
                                    "Started"
                                )
                            }
                            singleChallengeFragment.challengeModel?.let {
                                // The copy resets progress to 0 steps and not completed, starts
                                // now, and takes the goal, unit and amount from the dialog.
                                waterChallengeData = it.copy(
                                    isChallengeCompleted = false,
                                    challengeStatus = "Started",
                                    challengeProgressSteps = "0",
                                    challengeProgressStartDate = System.currentTimeMillis(),
                                    challengeProgressEndDate = singleChallengeFragment.calculateEndDate(
                                        it.challengeDays!!.filter {
                                            // Keeps only the digits of challengeDays, so a value
                                            // such as "30 Days" gives 30 days for the end date.
                                            it.isDigit()
                                        }
                                            .toInt(), System.currentTimeMillis()
                                    ),
                                    uniqueId = it.uniqueId.toString(),
                                    timeStamp = singleChallengeFragment.createdAtMillis,
                                    uniqueTimeStamp = System.currentTimeMillis(),
                                    waterGoal = c.binding.countEditText.text.toString().toInt(),
                                    waterUnits = if (c.binding.mlRadio.isChecked) "ml" else "oz",
                                    waterAmount = c.binding.capacityValETxt.text.toString().toInt()
                                )
                            }
                            Log.i("single_challenge_fragment", "waterChallengeData: $waterChallengeData")
                            if (waterChallengeData != null) {
                                // Runs with the companion object of SingleChallengeFragment as the
                                // implicit receiver around the insert call.
                                with(SingleChallengeFragment) {
                                    singleChallengeFragment.dbInsertion(waterChallengeData!!)
                                }
                                Log.i("single_challenge_fragment", "db insertion function called")
                            }
                            // Navigation follows the insert call and happens only when the
                            // fragment has a challenge model.
                            singleChallengeFragment.challengeModel?.let {
                                val action =
                                    ActionSingleChallengeToStarted(it)
                                NavigationHelper.findNavController(singleChallengeFragment)
                                    .navigate(action)
                            }
                        }
                        // Dismisses after valid input whether or not a challenge was saved.
                        c.dismiss()
                    } else {
                        Toast.makeText(
                            c.requireContext(),
                            "Please enter valid values", Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        c.requireContext(),
                        "Please enter non empty values", Toast.LENGTH_SHORT
                    ).show()
                }
            }
            in 4..4 -> {
                c.dismiss()
            }
            else -> {
                // Covers code 5, the close button, and any unrecognised code.
                c.dismiss()
            }
        }
    }
}
