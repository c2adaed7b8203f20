/*
 * Shows today's step progress for a started challenge. It copies the day's steps into the caller's
 * Ref and parses the step target from challengeData. It draws the steps chart when both progress
 * dates exist. When the target parses, it fills the count and label texts and sets the progress
 * bar percentage.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.StepSample
import kotlin.jvm.internal.Ref

suspend fun StartedChallengeFragment.updateStepsCounter(stepsTravelled: Ref.IntRef, updatedChallengeDays: ChallengeDaysModel?, updatedStartedChallenge: ChallengesDataModel?, binding: StepSample) {
    // Writes into the shared Ref so the caller sees the count; with no day record the count is 0.
    stepsTravelled.element = updatedChallengeDays?.daySteps ?: 0
    val stepsProgress = stepsTravelled.element
    println("stepsTravelled: ${stepsProgress}")
    val regex = Regex("[^\\d.]")
    val replacedString = challengeData?.challengeSteps?.replace(regex, "")
    // Only digits and dots are kept and the result is scaled by 1000, so "5k" gives 5000 and
    // "5.5k" gives 5500.
    val totalSteps = (replacedString?.toDouble()?.times(1000))?.toInt()
    Log.i("STARTED_TAG", "getLiveData total steps: $totalSteps")
    val startDate = updatedStartedChallenge?.challengeProgressStartDate
    val endDate = updatedStartedChallenge?.challengeProgressEndDate
    if (startDate != null && endDate != null) {
        setupStepsChart(startDate.toLong(), endDate.toLong(), binding, totalSteps)
    }
    // Runs only when the step target was parsed to a number.
    if (totalSteps != null) {
        binding.stepCountText.text = stepsTravelled.element.toString()
        binding.stepsLabel.text = (totalSteps.toString() + " " + getString(R.string.steps))
        Log.i("XYZ_TAG", "updateSteps 012: ${stepsTravelled.element} and total $totalSteps")

        Log.d("XYZ_TAG", "updateSteps: ${(stepsTravelled.element * 100) / totalSteps.toString().toInt()}")
        // Integer percentage: 2500 steps against 5000 gives 50.
        val p2 = ((stepsTravelled.element * 100) / totalSteps.toString().toInt()).toInt()
        binding.progressBar.progress = p2
    }

}
