/*
 * Sets up the water-before-meal question card: a fixed image and question, the challenge chart,
 * and the answer area. update() asks the fragment for the chart when both progress timestamps
 * exist. It then uses the day's stored value to show a yes result, a no result, or the yes/no
 * buttons. When the day model or its value is null, the answer area is left as it was.
 */
package app.challenges2

import android.graphics.Color
import android.view.Gravity
import android.view.View
import app.binding.DistanceSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

class WaterMealUiUpdater(
    private val binding: DistanceSample,
    private val fragment: StartedChallengeFragment,
    private val dataModelRef: ChallengesDataModel?,
    private val daysModelRef: ChallengeDaysModel?
) {

    fun update() {
        binding.challengeImage.setImageResource(R.drawable.meal_img)
        binding.questionText.text = fragment.getString(R.string.did_you_drink_a_glass_of_water_before_your_meals_today)
        // The chart is requested only when the model and both its start and end timestamps are
        // non-null.
        dataModelRef?.let { _dataModel ->
            _dataModel.challengeProgressStartDate?.let { startTimestamp ->
                _dataModel.challengeProgressEndDate?.let { endTimestamp ->
                    fragment.loadChallengeChart(startTimestamp.toLong(), endTimestamp.toLong(), binding)
                }
            }
        }
        daysModelRef?.let { _daysModel ->
            _daysModel.daySteps?.let { selection ->
                if (selection >= 1) {
                    binding.yesButton.visibility = View.GONE
                    binding.noButton.visibility = View.GONE
                    binding.answerPrompt.visibility = View.GONE
                    binding.resultLayout.visibility = View.VISIBLE
                    binding.resultCard.visibility = View.VISIBLE
                    val _selectedText = fragment.getString(R.string.glass_of_water_before_meal)
                    binding.resultText.text = _selectedText
                    binding.resultText.textSize = 14f
                    binding.resultText.gravity = Gravity.CENTER
                } else if (selection == 0 && daysModelRef?.isCompletedByUser == true) {
                    binding.yesButton.visibility = View.GONE
                    binding.noButton.visibility = View.GONE
                    binding.answerPrompt.visibility = View.GONE
                    binding.resultLayout.visibility = View.VISIBLE
                    binding.resultCard.visibility = View.VISIBLE
                    val _selectedText = fragment.getString(R.string.no_glass_of_water_before_meal)
                    binding.resultText.text = _selectedText
                    // Only the no result recolours the indicator and swaps the icon. The yes
                    // branch leaves both as the layout or an earlier call set them.
                    binding.resultIndicator.setIndicatorColor(*intArrayOf(Color.parseColor("#5F292E")))
                    binding.resultText.textSize = 12f
                    binding.resultText.gravity = Gravity.CENTER
                    binding.resultIcon.setImageResource(R.drawable.cancel)
                } else {
                    binding.yesButton.visibility = View.VISIBLE
                    binding.noButton.visibility = View.VISIBLE
                    binding.answerPrompt.visibility = View.VISIBLE
                    binding.resultLayout.visibility = View.GONE
                    binding.resultCard.visibility = View.GONE
                }
            }
        }
    }
}
