/*
 * Shows a given challenge day in the step views and makes it the fragment's current day. If there
 * is no such day, it shows a toast instead. Progress is redrawn through updateStepsProgress using
 * the day's steps, the challenge step target as text, and the day's date.
 */
package app.challenges2

import kotlin.jvm.internal.DateUtils

import android.util.Log
import android.widget.Toast
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.StepSample

fun showNextDay(
    nextDate: ChallengeDaysModel?,
    fragment: StartedChallengeFragment,
    views: StepSample
) {
    if (nextDate != null) {
        Log.i("STARTED_TAG", "next date: ${nextDate.currentDate} and ${nextDate.daySteps}")
        // If either daySteps or currentDate is null, the views stay unchanged, but the day still
        // becomes the fragment's current day below.
        nextDate.daySteps?.let { daySteps ->
            nextDate.currentDate?.let { currentDate ->
                fragment.updateStepsProgress(
                    daySteps.toInt(),
                    fragment.challengeData?.challengeSteps.toString(),
                    currentDate,
                    true,
                    views
                )
                // The label reads the "today" string for today's date. Any other date shows the
                // "day" string followed by the day number.
                if (DateUtils.getTodayDate() == currentDate) {
                    views.dateText.text = fragment.getString(R.string.today)
                } else {
                    views.dateText.text = "${fragment.getString(R.string.day)} ${nextDate.day}"
                }
            }
        }
        fragment.challengeDaysModel = nextDate
    } else {
        // A null day means no next day exists, so the current day is kept and only the toast
        // appears.
        Log.i("STARTED_TAG", "nextDate is null")

        Toast.makeText(
            fragment.requireContext(),
            "You have reached the end of the challenge",
            Toast.LENGTH_SHORT
        ).show()

    }

}
