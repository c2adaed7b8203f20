/*
 * Shows a given challenge day in the started-challenge view. It redraws that day's step progress
 * and label, then stores the day as the current challengeDaysModel. When no day is given, a toast
 * says the start of the challenge has been reached.
 */
package app.challenges2

import android.util.Log
import android.widget.Toast
import app.binding.StepSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils

suspend fun StartedChallengeFragment.updateCurrentDate(
    previousDate: ChallengeDaysModel?,
    currentDateHolder: StepSample
) {
    previousDate?.let {
        Log.i("STARTED_TAG", "previous date: ${it.currentDate} and ${it.daySteps}")
        val date = it.currentDate
        // Progress and label are updated only when both daySteps and currentDate are non-null.
        // daySteps is converted with toInt first.
        it.daySteps?.toInt()?.let { steps ->
            date?.let { formatDate ->
                updateStepsProgress(
                    steps,
                    challengeData?.challengeSteps.toString(),
                    formatDate,
                    false,
                    currentDateHolder
                )
                // A date equal to DateUtils.getTodayDate() is labelled "today"; any other shows "day" plus its day
                // number.
                if (DateUtils.getTodayDate() == formatDate) {
                    currentDateHolder.dayText.text = getString(R.string.today)
                } else {
                    currentDateHolder.dayText.text = getString(R.string.day) + " ${it.day}"
                }
            }
        }
        // The day is stored even when steps or date were null. So the current day moves whether or
        // not the view was redrawn.
        challengeDaysModel = previousDate
    } ?: run {
        Log.i("STARTED_TAG", "previousDate is null")
        Toast.makeText(
            requireContext(),
            "You have reached the start of the challenge",
            Toast.LENGTH_SHORT
        ).show()
    }
}
