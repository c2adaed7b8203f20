/*
 * Fills the day card of the started-challenge screen from one ChallengeDaysModel and then stores
 * that day on the fragment. For the challenges with uniqueId w2, w3 and w4 it picks one of four
 * layouts: a success result, a failure result, an answerable yes/no question for today, or a
 * greyed question that cannot be clicked. After that it sets the day label and date text and
 * lowers the challenge progress bar by one. A null day changes nothing on screen except a log
 * entry and a toast saying the start of the challenge has been reached.
 */
package app.challenges2

import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import app.binding.DistanceSample
import kotlin.jvm.internal.AppDateUtils
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The day count works as an answer flag here. For example, daySteps 1 shows the tick. daySteps 0
 * with isCompletedByUser true shows the cross. daySteps 0 with isCompletedByUser null and today's
 * date shows the active question. Anything else, such as an unanswered past day, shows the
 * disabled question.
 */
fun StartedChallengeFragment.startedChallengeDayUiUpdate(day: ChallengeDaysModel?, binding: DistanceSample) {
    if (day != null) {
        Log.i("STARTED_TAG", "previous date: ${day.currentDate} and ${day.daySteps}")
        // Both a step count and a date must be present for any view to change. If either is
        // missing the views keep their old state, yet the day is still stored at the end.
        if (day.daySteps?.toInt() != null) {
            val dayStepsResult: Int = day.daySteps!!.toInt()
            // challengeData is read from the fragment at call time. A null challenge or any other
            // uniqueId matches the empty else branch, so the cards stay as they were, while the
            // label, date and progress below are still updated.
            day.currentDate?.let { dateString ->
                when (challengeData?.uniqueId) {
                    "w2" -> {
                        // Any positive count counts as done. The question and both answer cards
                        // are hidden and the result shows a tick in the primary colour.
                        if (dayStepsResult >= 1) {
                            binding.questionLayout.visibility = View.GONE
                            binding.sadAnswerCard.visibility = View.GONE
                            binding.primaryAnswerCard.visibility = View.GONE
                            binding.resultLayout.visibility = View.VISIBLE
                            binding.resultStatusLayout.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.no_soda_today)
                            binding.resultIcon.setImageResource(R.drawable.checked_tick)
                            binding.resultProgressIndicator.setIndicatorColor(resources.getColor(R.color.primaryColor))
                        } else if (dayStepsResult == 0 && day.isCompletedByUser == true) {
                            binding.questionLayout.visibility = View.GONE
                            binding.sadAnswerCard.visibility = View.GONE
                            binding.primaryAnswerCard.visibility = View.GONE
                            binding.resultLayout.visibility = View.VISIBLE
                            binding.resultStatusLayout.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.soda_today)
                            binding.resultIcon.setImageResource(R.drawable.cancel)
                            binding.resultProgressIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                        } else if (dayStepsResult == 0 && day.isCompletedByUser == null && dateString == AppDateUtils.getTodayDate()) {
                            binding.questionLayout.visibility = View.VISIBLE
                            binding.sadAnswerCard.visibility = View.VISIBLE
                            binding.primaryAnswerCard.visibility = View.VISIBLE
                            binding.resultLayout.visibility = View.GONE
                            binding.questionText.text = getString(R.string.did_you_drink_soda_today)
                            binding.resultStatusLayout.visibility = View.GONE
                            binding.sadAnswerCard.setCardBackgroundColor(resources.getColor(R.color.sad_color))
                            binding.primaryAnswerCard.setCardBackgroundColor(resources.getColor(R.color.primaryColor))
                            // Clickable and alpha are restored here because the else branch lowers
                            // them, and the result branches only hide these views without
                            // resetting them.
                            binding.sadAnswerCard.isClickable = true
                            binding.primaryAnswerCard.isClickable = true
                            binding.questionImage.alpha = 1.0f
                            binding.sadAnswerImage.alpha = 1.0f
                            binding.sadAnswerText.alpha = 1.0f
                            binding.primaryAnswerText.alpha = 1.0f
                            binding.primaryAnswerImage.alpha = 1.0f
                        } else {
                            binding.questionLayout.visibility = View.VISIBLE
                            binding.sadAnswerCard.visibility = View.VISIBLE
                            binding.primaryAnswerCard.visibility = View.VISIBLE
                            binding.resultLayout.visibility = View.GONE
                            binding.questionText.text = getString(R.string.you_cannot_answer_this_question_yet)
                            binding.resultStatusLayout.visibility = View.GONE
                            binding.sadAnswerCard.setCardBackgroundColor(resources.getColor(R.color.secondaryColor))
                            binding.primaryAnswerCard.setCardBackgroundColor(resources.getColor(R.color.secondaryColor))
                            binding.sadAnswerCard.isClickable = false
                            binding.primaryAnswerCard.isClickable = false
                            binding.questionImage.alpha = 0.5f
                            binding.sadAnswerImage.alpha = 0.5f
                            binding.sadAnswerText.alpha = 0.5f
                            binding.primaryAnswerText.alpha = 0.5f
                            binding.primaryAnswerImage.alpha = 0.5f
                        }
                    }

                    "w3" -> {
                        // Same four-way choice as w2 with water texts. Unlike w2, this branch sets
                        // the result text size: 14sp on success and 12sp on failure, so each
                        // outcome replaces the size left by the other.
                        if (dayStepsResult >= 1) {
                            binding.questionLayout.visibility = View.GONE
                            binding.sadAnswerCard.visibility = View.GONE
                            binding.primaryAnswerCard.visibility = View.GONE
                            binding.resultLayout.visibility = View.VISIBLE
                            binding.resultStatusLayout.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.glass_of_water_before_meal)
                            binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            binding.resultIcon.setImageResource(R.drawable.checked_tick)
                            binding.resultProgressIndicator.setIndicatorColor(resources.getColor(R.color.primaryColor))
                        } else if (dayStepsResult == 0 && day.isCompletedByUser == true) {
                            binding.questionLayout.visibility = View.GONE
                            binding.sadAnswerCard.visibility = View.GONE
                            binding.primaryAnswerCard.visibility = View.GONE
                            binding.resultLayout.visibility = View.VISIBLE
                            binding.resultStatusLayout.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.no_glass_of_water_before_meal)
                            binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            binding.resultIcon.setImageResource(R.drawable.cancel)
                            binding.resultProgressIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                        } else if (dayStepsResult == 0 && day.isCompletedByUser == null && dateString == AppDateUtils.getTodayDate()) {
                            binding.questionLayout.visibility = View.VISIBLE
                            binding.sadAnswerCard.visibility = View.VISIBLE
                            binding.primaryAnswerCard.visibility = View.VISIBLE
                            binding.resultLayout.visibility = View.GONE
                            binding.questionText.text = getString(R.string.did_you_drink_a_glass_of_water_before_your_meals_today)
                            binding.resultStatusLayout.visibility = View.GONE
                            binding.sadAnswerCard.setCardBackgroundColor(resources.getColor(R.color.sad_color))
                            binding.primaryAnswerCard.setCardBackgroundColor(resources.getColor(R.color.primaryColor))
                            binding.sadAnswerCard.isClickable = true
                            binding.primaryAnswerCard.isClickable = true
                            binding.questionImage.alpha = 1.0f
                            binding.sadAnswerImage.alpha = 1.0f
                            binding.sadAnswerText.alpha = 1.0f
                            binding.primaryAnswerText.alpha = 1.0f
                            binding.primaryAnswerImage.alpha = 1.0f
                        } else {
                            binding.questionLayout.visibility = View.VISIBLE
                            binding.sadAnswerCard.visibility = View.VISIBLE
                            binding.primaryAnswerCard.visibility = View.VISIBLE
                            binding.resultLayout.visibility = View.GONE
                            binding.questionText.text = getString(R.string.you_cannot_answer_this_question_yet)
                            binding.resultStatusLayout.visibility = View.GONE
                            binding.sadAnswerCard.setCardBackgroundColor(resources.getColor(R.color.secondaryColor))
                            binding.primaryAnswerCard.setCardBackgroundColor(resources.getColor(R.color.secondaryColor))
                            binding.sadAnswerCard.isClickable = false
                            binding.primaryAnswerCard.isClickable = false
                            binding.questionImage.alpha = 0.5f
                            binding.sadAnswerImage.alpha = 0.5f
                            binding.sadAnswerText.alpha = 0.5f
                            binding.primaryAnswerText.alpha = 0.5f
                            binding.primaryAnswerImage.alpha = 0.5f
                        }
                    }

                    "w4" -> {
                        // Same logic as w3 with herbal tea texts, including the 14sp and 12sp
                        // result sizes.
                        if (dayStepsResult >= 1) {
                            binding.questionLayout.visibility = View.GONE
                            binding.sadAnswerCard.visibility = View.GONE
                            binding.primaryAnswerCard.visibility = View.GONE
                            binding.resultLayout.visibility = View.VISIBLE
                            binding.resultStatusLayout.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.herbal_tea_exploration)
                            binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            binding.resultIcon.setImageResource(R.drawable.checked_tick)
                            binding.resultProgressIndicator.setIndicatorColor(resources.getColor(R.color.primaryColor))
                        } else if (dayStepsResult == 0 && day.isCompletedByUser == true) {
                            binding.questionLayout.visibility = View.GONE
                            binding.sadAnswerCard.visibility = View.GONE
                            binding.primaryAnswerCard.visibility = View.GONE
                            binding.resultLayout.visibility = View.VISIBLE
                            binding.resultStatusLayout.visibility = View.VISIBLE
                            binding.resultText.text = getString(R.string.no_herbal_tea_exploration)
                            binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                            binding.resultIcon.setImageResource(R.drawable.cancel)
                            binding.resultProgressIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                        } else if (dayStepsResult == 0 && day.isCompletedByUser == null && dateString == AppDateUtils.getTodayDate()) {
                            binding.questionLayout.visibility = View.VISIBLE
                            binding.sadAnswerCard.visibility = View.VISIBLE
                            binding.primaryAnswerCard.visibility = View.VISIBLE
                            binding.resultLayout.visibility = View.GONE
                            binding.questionText.text = getString(R.string.did_you_replace_a_beverage_with_herbal_tea_today)
                            binding.resultStatusLayout.visibility = View.GONE
                            binding.sadAnswerCard.setCardBackgroundColor(resources.getColor(R.color.sad_color))
                            binding.primaryAnswerCard.setCardBackgroundColor(resources.getColor(R.color.primaryColor))
                            binding.sadAnswerCard.isClickable = true
                            binding.primaryAnswerCard.isClickable = true
                            binding.questionImage.alpha = 1.0f
                            binding.sadAnswerImage.alpha = 1.0f
                            binding.sadAnswerText.alpha = 1.0f
                            binding.primaryAnswerText.alpha = 1.0f
                            binding.primaryAnswerImage.alpha = 1.0f
                        } else {
                            binding.questionLayout.visibility = View.VISIBLE
                            binding.sadAnswerCard.visibility = View.VISIBLE
                            binding.primaryAnswerCard.visibility = View.VISIBLE
                            binding.resultLayout.visibility = View.GONE
                            binding.questionText.text = getString(R.string.you_cannot_answer_this_question_yet)
                            binding.resultStatusLayout.visibility = View.GONE
                            binding.sadAnswerCard.setCardBackgroundColor(resources.getColor(R.color.secondaryColor))
                            binding.primaryAnswerCard.setCardBackgroundColor(resources.getColor(R.color.secondaryColor))
                            binding.sadAnswerCard.isClickable = false
                            binding.primaryAnswerCard.isClickable = false
                            binding.questionImage.alpha = 0.5f
                            binding.sadAnswerImage.alpha = 0.5f
                            binding.sadAnswerText.alpha = 0.5f
                            binding.primaryAnswerText.alpha = 0.5f
                            binding.primaryAnswerImage.alpha = 0.5f
                        }
                    }

                    else -> {

                    }
                }

                // Runs for every uniqueId once the step count and date are present. Today's date
                // gets the today string; any other date shows the day string, a space, then
                // day.day.
                if (AppDateUtils.getTodayDate() == dateString) {
                    binding.dayLabelText.text = getString(R.string.today)
                } else {
                    binding.dayLabelText.text = getString(R.string.day) + " " + day.day
                }
                binding.dateText.text = dateString
                // Lowers the progress bar by one on every call that reaches this point, whatever
                // the day's result, so repeated calls keep lowering it.
                binding.challengeProgressIndicator.progress = binding.challengeProgressIndicator.progress - 1
            }

        }
        // Stored even when the step count or date was missing and no view changed, so
        // challengeDaysModel always holds the last non-null day passed in.
        challengeDaysModel = day // Update the model

    } else {
        // Neither the views nor challengeDaysModel change here. The toast text is a literal
        // string, not a string resource.
        Log.i("STARTED_TAG", "previousDate is null")
        Toast.makeText(requireContext(), "You have reached the start of the challenge", Toast.LENGTH_SHORT).show()
    }
}
