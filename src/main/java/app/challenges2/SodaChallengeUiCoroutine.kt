/*
 * Sets up the soda challenge card for the current day from two shared references, one holding the
 * challenge and one the day. update fills in the image and question and loads the chart when both
 * progress dates exist. It then shows either the question or a result, chosen from the day's
 * count.
 */
package app.challenges2

import android.graphics.Color
import android.view.View
import app.binding.DistanceSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Ref

class SodaChallengeUiCoroutine(
    private val sodaBinding: DistanceSample,
    private val fragment: StartedChallengeFragment,
    private val dataRef: Ref.ObjectRef<ChallengesDataModel?>,
    private val daysRef: Ref.ObjectRef<ChallengeDaysModel?>
) {
    /**
     * Reads dataRef and daysRef at call time, so their current elements decide the view. It
     * changes views, so it has to run on the main thread.
     */
    fun update() {
        sodaBinding.challengeImage.setImageResource(R.drawable.soda)
        sodaBinding.questionText.text = fragment.getString(R.string.did_you_drink_any_soda_today)

        // takeIf leaves start null when the end date is missing, so the chart below is skipped
        // unless both dates are set.
        val start = dataRef.element?.challengeProgressStartDate
            ?.takeIf { dataRef.element?.challengeProgressEndDate != null }

        val end = dataRef.element?.challengeProgressEndDate

        if (start != null && end != null) {
            fragment.loadChallengeChart(start, end, sodaBinding)
        }

        // With no day record or a null count the method returns here, leaving the question and
        // result views as they were.
        val steps = daysRef.element?.daySteps ?: return

        when {
            // Any count of 1 or more counts as a soda-free day.
            steps >= 1 -> {
                // Day completed
                sodaBinding.questionLayout.visibility = View.GONE
                sodaBinding.answerButtons.visibility = View.GONE
                sodaBinding.answerPrompt.visibility = View.GONE

                sodaBinding.resultLayout.visibility = View.VISIBLE
                sodaBinding.resultCard.visibility = View.VISIBLE
                sodaBinding.resultText.text = fragment.getString(R.string.no_soda_today)
                sodaBinding.resultIcon.setImageResource(R.drawable.checked_tick)
            }

            // Only a zero count that the user has already answered shows the result: soda was had,
            // with the cancel icon and indicator colour.
            steps == 0 && daysRef.element?.isCompletedByUser == true -> {
                // Day answered by the user but not completed
                sodaBinding.questionLayout.visibility = View.GONE
                sodaBinding.answerButtons.visibility = View.GONE
                sodaBinding.answerPrompt.visibility = View.GONE

                sodaBinding.resultLayout.visibility = View.VISIBLE
                sodaBinding.resultCard.visibility = View.VISIBLE
                sodaBinding.resultText.text = fragment.getString(R.string.soda_today)
                // The indicator colour is set only in this branch; the other branches leave
                // whatever colour it already has.
                sodaBinding.progressIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                sodaBinding.resultIcon.setImageResource(R.drawable.cancel)
            }

            else -> {
                // Default state: Not yet answered
                sodaBinding.questionLayout.visibility = View.VISIBLE
                sodaBinding.answerButtons.visibility = View.VISIBLE
                sodaBinding.answerPrompt.visibility = View.VISIBLE

                // This branch also covers a zero count that is not yet answered, and any negative
                // count.
                sodaBinding.resultLayout.visibility = View.GONE
                sodaBinding.resultCard.visibility = View.GONE
            }
        }
    }

}
