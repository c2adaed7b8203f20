/*
 * Sets up the herbal tea card in a StartedChallengeFragment's binding: the question image and
 * text, the progress chart, and which of three states to show. The state comes from the day
 * record's daySteps. A value of 1 or more shows the success result. A value of 0 shows the failure
 * result only if the user has marked the day complete. In every other case the yes/no question is
 * shown again.
 */
package app.challenges2

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import app.binding.DistanceSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class HerbalTeaChallengeUiJob (

    private val binding: DistanceSample,
    private val fragment: StartedChallengeFragment,
    private val challengeRef: ChallengesDataModel?,
    private val dayRef: ChallengeDaysModel?

) {
    fun run() {
        with(binding) {
            questionImage.setImageResource(R.drawable.herbal_soda)
            questionText.text = fragment.getString(R.string.did_you_replace_a_beverage_with_herbal_tea_today)
            // The chart loads only when the challenge has both a start and an end date; otherwise
            // the chart is left as it was.
            challengeRef?.challengeProgressStartDate?.toLong()?.let { start ->
                challengeRef?.challengeProgressEndDate?.toLong()?.let { end ->
                    fragment.loadChallengeChart(
                        start,end,binding
                    )
                }
            }


            // If dayRef or daySteps is null, none of the branches runs, and the buttons and cards
            // keep their previous visibility.
            dayRef?.daySteps
                ?.toInt()?.let { steps ->
                    when {
                        // For example, daySteps = 2 lands here: the question and buttons are
                        // hidden and the result card shows the exploration text.
                        steps >= 1 -> {
                            yesButton.visibility = View.GONE
                            noButton.visibility = View.GONE
                            questionLayout.visibility = View.GONE
                            resultCard.visibility = View.VISIBLE
                            resultText.apply {
                                // The text view is marked as selected, which a marquee ellipsize
                                // needs before long result text will scroll.
                                isSelected = true
                                resultLayout.visibility = View.VISIBLE;
                                text = fragment.getString(R.string.herbal_tea_exploration);
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            }
                        }

                        // A zero count counts as failed only when the user has completed the day;
                        // a zero without that flag, or a negative count, falls through to the
                        // question.
                        steps == 0 && dayRef?.isCompletedByUser == true -> {
                            yesButton.visibility = View.GONE
                            noButton.visibility = View.GONE
                            questionLayout.visibility = View.GONE
                            resultCard.visibility = View.VISIBLE
                            resultText.apply {
                                isSelected = true
                                resultLayout.visibility = View.VISIBLE;
                                // The failure state swaps in the cancel icon and a dark red
                                // progress colour; the success branch does not set either one.
                                resultIcon.setImageResource(R.drawable.cancel)
                                text = fragment.getString(R.string.no_herbal_tea_exploration)
                                progressIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            }
                        }

                        else -> {
                            // Shows the question and buttons again and hides both result
                            // containers, so a stale result is not left on screen.
                            yesButton.visibility = View.VISIBLE
                            noButton.visibility = View.VISIBLE
                            questionLayout.visibility = View.VISIBLE
                            resultCard.visibility = View.GONE
                            resultLayout.visibility = View.GONE
                        }
                    }
                }
        }
    }
}
