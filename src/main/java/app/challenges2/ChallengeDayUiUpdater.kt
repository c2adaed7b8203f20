/*
 * Draws one day of a started challenge into the given binding. For challenge ids w2, w3 and w4 it
 * picks one of four states: a success result, a failure result, an answerable question or a locked
 * question. The choice depends on the day's step value, the user's recorded answer and whether the
 * day is today. It then sets the day label and date text and advances the progress bar by one. The
 * day model passed in is stored on the fragment, and a null model ends with a toast instead.
 */
package app.challenges2

import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import androidx.core.view.isVisible
import app.binding.DistanceSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils

class ChallengeDayUiUpdater(
    private val dayModel: ChallengeDaysModel?,
    private val fragment: StartedChallengeFragment,
    private val binding: DistanceSample
) {
    /**
     * Touches views and shows a Toast, so it has to run on the main thread.
     */
    fun run() {
        val nextDate = dayModel
        if (nextDate != null) {
            // Logs the day's date and steps before any check, so a day that later skips all
            // drawing still shows up in the log.
            Log.i(
                "STARTED_TAG",
                "next date: ${nextDate.currentDate} and ${nextDate.daySteps}"
            )
            // A null step value skips all view updates, including the progress increment, yet the
            // model is still stored on the fragment below.
            nextDate.daySteps?.let { daySteps ->
                val stepsInt = daySteps.toInt()
                // A null date also skips the drawing but not the assignment at the end. Ids other
                // than w2, w3 and w4 match no branch of the when, so for them only the label, date
                // and progress are updated.
                nextDate.currentDate?.let { currentDate ->
                    when (fragment.challengeData?.uniqueId) {
                        "w2" -> {
                            // State 1, success: the question is hidden and the result card shows
                            // the tick. Each branch sets every toggled view explicitly, so the
                            // result does not depend on what an earlier call left on the same
                            // binding.
                            if (stepsInt >= 1) {
                                binding.questionLayout.isVisible = false
                                binding.sadAnswerCard.isVisible = false
                                binding.happyAnswerCard.isVisible = false
                                binding.resultLayout.isVisible = true
                                binding.resultCard.isVisible = true
                                binding.resultText.text = fragment.getString(R.string.no_soda_today)
                                binding.resultIcon.setImageResource(R.drawable.checked_tick)
                                // Success uses the primaryColor resource, while the failure branch
                                // below uses a fixed hex value instead.
                                binding.resultIndicator.setIndicatorColor(fragment.resources.getColor(R.color.primaryColor))
                            } else if (stepsInt == 0 && nextDate.isCompletedByUser == true) {
                                // State 2, failure: zero steps and isCompletedByUser exactly true.
                                // An answer of false does not come here; with zero steps it falls
                                // through to the locked state.
                                binding.questionLayout.isVisible = false
                                binding.sadAnswerCard.isVisible = false
                                binding.happyAnswerCard.isVisible = false
                                binding.resultLayout.isVisible = true
                                binding.resultCard.isVisible = true
                                binding.resultText.text = fragment.getString(R.string.soda_today)
                                binding.resultIcon.setImageResource(R.drawable.cancel)
                                binding.resultIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                            } else if (stepsInt == 0 && nextDate.isCompletedByUser == null && currentDate == DateUtils.getTodayDate()) {
                                // State 3, answerable: zero steps, no recorded answer (null) and a
                                // date equal to DateUtils.getTodayDate(). This is an equals
                                // comparison, so both values must be in the same form for the
                                // question to open.
                                binding.questionLayout.isVisible = true
                                binding.sadAnswerCard.isVisible = true
                                binding.happyAnswerCard.isVisible = true
                                binding.resultLayout.isVisible = false
                                // The question text is specific to this challenge id; only the
                                // locked state shares one text across ids.
                                binding.questionText.text = fragment.getString(R.string.did_you_drink_soda_today)
                                binding.resultCard.isVisible = false
                                binding.sadAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.sad_color))
                                binding.happyAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.primaryColor))
                                // Clicks are enabled only in this state. The locked state turns
                                // them off again, so the answer cards accept a tap only on the
                                // current, unanswered day.
                                binding.sadAnswerCard.setClickable(true)
                                binding.happyAnswerCard.setClickable(true)
                                binding.sadAnswerIcon.alpha = 1.0f
                                binding.happyAnswerIcon.alpha = 1.0f
                                binding.sadAnswerLabel.alpha = 1.0f
                                binding.happyAnswerLabel.alpha = 1.0f
                                binding.answerPrompt.alpha = 1.0f
                            } else {
                                // State 4, locked: every other case, such as a past or future day
                                // with no answer, or an answer of false with zero steps. The cards
                                // stay visible but greyed, with the secondary color, half alpha
                                // and clicks disabled.
                                binding.questionLayout.isVisible = true
                                binding.sadAnswerCard.isVisible = true
                                binding.happyAnswerCard.isVisible = true
                                binding.resultLayout.isVisible = false
                                val disabledText = fragment.getString(R.string.you_cannot_answer_this_question_yet)
                                binding.questionText.text = disabledText
                                binding.resultCard.isVisible = false
                                binding.sadAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.secondaryColor))
                                binding.happyAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.secondaryColor))
                                binding.sadAnswerCard.setClickable(false)
                                binding.happyAnswerCard.setClickable(false)
                                binding.sadAnswerIcon.alpha = 0.5f
                                binding.happyAnswerIcon.alpha = 0.5f
                                binding.sadAnswerLabel.alpha = 0.5f
                                binding.happyAnswerLabel.alpha = 0.5f
                                binding.answerPrompt.alpha = 0.5f
                            }
                        }
                        "w3" -> {
                            // w3 uses the same four states as w2, with water texts. Unlike w2, it
                            // also sets the result text size: 14sp for success and 12sp for
                            // failure. w2 leaves the size at whatever was last set on this
                            // binding.
                            if (stepsInt >= 1) {
                                binding.questionLayout.isVisible = false
                                binding.sadAnswerCard.isVisible = false
                                binding.happyAnswerCard.isVisible = false
                                binding.resultLayout.isVisible = true
                                binding.resultCard.isVisible = true
                                binding.resultText.text = fragment.getString(R.string.glass_of_water_before_meal)
                                // The size is reset in every result branch here, so switching
                                // between success and failure on the same binding never keeps the
                                // other size.
                                binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                binding.resultIcon.setImageResource(R.drawable.checked_tick)
                                binding.resultIndicator.setIndicatorColor(fragment.resources.getColor(R.color.primaryColor))
                            } else if (stepsInt == 0 && nextDate.isCompletedByUser == true) {
                                binding.questionLayout.isVisible = false
                                binding.sadAnswerCard.isVisible = false
                                binding.happyAnswerCard.isVisible = false
                                binding.resultLayout.isVisible = true
                                binding.resultCard.isVisible = true
                                binding.resultText.text = fragment.getString(R.string.no_glass_of_water_before_meal)
                                binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                binding.resultIcon.setImageResource(R.drawable.cancel)
                                binding.resultIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                            } else if (stepsInt == 0 && nextDate.isCompletedByUser == null && currentDate == DateUtils.getTodayDate()) {
                                // This is the same today-only check as in w2, so a past day with
                                // no answer falls through to the locked state below.
                                binding.questionLayout.isVisible = true
                                binding.sadAnswerCard.isVisible = true
                                binding.happyAnswerCard.isVisible = true
                                binding.resultLayout.isVisible = false
                                binding.questionText.text = fragment.getString(R.string.did_you_drink_a_glass_of_water_before_your_meals_today)
                                binding.resultCard.isVisible = false
                                binding.sadAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.sad_color))
                                binding.happyAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.primaryColor))
                                binding.sadAnswerCard.setClickable(true)
                                binding.happyAnswerCard.setClickable(true)
                                binding.sadAnswerIcon.alpha = 1.0f
                                binding.happyAnswerIcon.alpha = 1.0f
                                binding.sadAnswerLabel.alpha = 1.0f
                                binding.happyAnswerLabel.alpha = 1.0f
                                binding.answerPrompt.alpha = 1.0f
                            } else {
                                binding.questionLayout.isVisible = true
                                binding.sadAnswerCard.isVisible = true
                                binding.happyAnswerCard.isVisible = true
                                binding.resultLayout.isVisible = false
                                val disabledText = fragment.getString(R.string.you_cannot_answer_this_question_yet)
                                binding.questionText.text = disabledText
                                binding.resultCard.isVisible = false
                                binding.sadAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.secondaryColor))
                                binding.happyAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.secondaryColor))
                                binding.sadAnswerCard.setClickable(false)
                                binding.happyAnswerCard.setClickable(false)
                                binding.sadAnswerIcon.alpha = 0.5f
                                binding.happyAnswerIcon.alpha = 0.5f
                                binding.sadAnswerLabel.alpha = 0.5f
                                binding.happyAnswerLabel.alpha = 0.5f
                                binding.answerPrompt.alpha = 0.5f
                            }
                        }
                        "w4" -> {
                            // w4 repeats the w3 layout, including its 14sp and 12sp text sizes,
                            // with herbal tea texts.
                            if (stepsInt >= 1) {
                                binding.questionLayout.isVisible = false
                                binding.sadAnswerCard.isVisible = false
                                binding.happyAnswerCard.isVisible = false
                                binding.resultLayout.isVisible = true
                                binding.resultCard.isVisible = true
                                binding.resultText.text = fragment.getString(R.string.herbal_tea_exploration)
                                binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                binding.resultIcon.setImageResource(R.drawable.checked_tick)
                                binding.resultIndicator.setIndicatorColor(fragment.resources.getColor(R.color.primaryColor))
                            } else if (stepsInt == 0 && nextDate.isCompletedByUser == true) {
                                binding.questionLayout.isVisible = false
                                binding.sadAnswerCard.isVisible = false
                                binding.happyAnswerCard.isVisible = false
                                binding.resultLayout.isVisible = true
                                binding.resultCard.isVisible = true
                                binding.resultText.text = fragment.getString(R.string.no_herbal_tea_exploration)
                                binding.resultText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                binding.resultIcon.setImageResource(R.drawable.cancel)
                                binding.resultIndicator.setIndicatorColor(Color.parseColor("#5F292E"))
                            } else if (stepsInt == 0 && nextDate.isCompletedByUser == null && currentDate == DateUtils.getTodayDate()) {
                                binding.questionLayout.isVisible = true
                                binding.sadAnswerCard.isVisible = true
                                binding.happyAnswerCard.isVisible = true
                                binding.resultLayout.isVisible = false
                                binding.questionText.text = fragment.getString(R.string.did_you_replace_a_beverage_with_herbal_tea_today)
                                binding.resultCard.isVisible = false
                                binding.sadAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.sad_color))
                                binding.happyAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.primaryColor))
                                binding.sadAnswerCard.setClickable(true)
                                binding.happyAnswerCard.setClickable(true)
                                binding.sadAnswerIcon.alpha = 1.0f
                                binding.happyAnswerIcon.alpha = 1.0f
                                binding.sadAnswerLabel.alpha = 1.0f
                                binding.happyAnswerLabel.alpha = 1.0f
                                binding.answerPrompt.alpha = 1.0f
                            } else {
                                binding.questionLayout.isVisible = true
                                binding.sadAnswerCard.isVisible = true
                                binding.happyAnswerCard.isVisible = true
                                binding.resultLayout.isVisible = false
                                val disabledText = fragment.getString(R.string.you_cannot_answer_this_question_yet)
                                binding.questionText.text = disabledText
                                binding.resultCard.isVisible = false
                                binding.sadAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.secondaryColor))
                                binding.happyAnswerCard.setCardBackgroundColor(fragment.resources.getColor(R.color.secondaryColor))
                                binding.sadAnswerCard.setClickable(false)
                                binding.happyAnswerCard.setClickable(false)
                                binding.sadAnswerIcon.alpha = 0.5f
                                binding.happyAnswerIcon.alpha = 0.5f
                                binding.sadAnswerLabel.alpha = 0.5f
                                binding.happyAnswerLabel.alpha = 0.5f
                                binding.answerPrompt.alpha = 0.5f
                            }
                        }
                    }
                    // Runs for every id, matched or not. An exact match with today's date shows
                    // the Today label; otherwise the day number is shown, so day 3 gives the day
                    // string followed by " 3".
                    if (DateUtils.getTodayDate() == currentDate) {
                        binding.dayLabel.text = fragment.getString(R.string.today)
                    } else {
                        binding.dayLabel.text = "${fragment.getString(R.string.day)} ${nextDate.day}"
                    }
                    // The date value is shown as is, with no formatting.
                    binding.dateText.text = currentDate
                    // Advances the bar by one for each call that gets this far, so calling run
                    // twice for the same day counts that day twice. Calls that stop at a null step
                    // value or date don't advance it.
                    binding.challengeProgress.progress++
                }
            }
            // Stored even when the step value or date was null and nothing was drawn.
            fragment.challengeDaysModel = nextDate
        } else {
            // Reached when no day model was passed in. The fragment's stored day model is left as
            // it was, and the user only sees the end-of-challenge toast.
            Log.i("STARTED_TAG", "nextDate is null")
            Toast.makeText(fragment.requireContext(), "You have reached the end of the challenge", Toast.LENGTH_SHORT).show()
        }
    }
}
