/*
 * Renders one challenge day into the day card: water progress, the day title, and which of the
 * drink-water or status buttons is shown. update() caps the day's value at 1 and pushes water
 * progress to the fragment. It then branches on whether the day's date string equals today's.
 * Today chooses between a completed state and the drink-water button, while other days are split
 * into missed, completed and not-yet-answerable. Unless the model is null, it is finally stored on
 * the fragment.
 */
package app.challenges2

import android.util.Log
import android.view.View
import android.widget.Toast
import app.binding.CalorieSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.DateUtils

class ChallengeDayUpdater(
    private val binding: CalorieSample,
    private val daysModel: ChallengeDaysModel?,
    private val dataModel: ChallengesDataModel?,
    private val fragment: StartedChallengeFragment,
) {

    fun update() {

        // A null day model is read as running past the last day: the user sees a toast and the
        // fragment's stored model is left unchanged.
        if (daysModel == null) {
            Log.i("STARTED_TAG", "nextDate is null")
            Toast.makeText(
                fragment.requireContext(),
                "You have reached the end of the challenge",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        Log.i("STARTED_TAG", "next date: ${daysModel.currentDate} and ${daysModel.daySteps}")
        // The card changes only when both daySteps and currentDate are set.
        daysModel.daySteps?.let { _daySteps ->
            daysModel.currentDate?.let { _currentDate ->
                // A day's value never counts for more than 1
                if (_daySteps > 1) {
                    // _daySteps keeps the value read before capping, so the later checks still
                    // see, for example, 3 while the model now holds 1.
                    daysModel.daySteps = 1
                }
                // Water shown is the capped value times waterAmount, with a missing amount
                // counting as 0. For example, 1 × 250 gives 250, and a value of 0 gives 0.
                val waterValue = daysModel.daySteps?.let { it * (dataModel?.waterAmount ?: 0) }
                if (dataModel != null) {
                    val waterUnits = dataModel.waterUnits
                    if (waterUnits != null && waterValue != null) {
                        // Progress is pushed only when the challenge model and its water units are
                        // both present.
                        fragment.updateWaterProgress(
                            waterValue,
                            dataModel.waterAmount.toString(),
                            _currentDate,
                            waterUnits,
                            true, binding
                        )
                    }
                }

                // The branch compares formatted date strings, so currentDate must use the same
                // text format that DateUtils.getTodayDate() returns.
                if (DateUtils.getTodayDate() == _currentDate) {
                    binding.dayTitleText.text = fragment.getString(R.string.today)
                    val buttonLayout = binding.drinkWaterButton
                    val completedLayout = binding.statusButton
                    // Today counts as done only when the value is at least 1 and the user
                    // explicitly completed it; any other case offers the drink-water button.
                    if (_daySteps >= 1 && daysModel.isCompletedByUser == true) {
                        binding.hintText.text =
                            fragment.getString(R.string.come_back_tomorrow_to_continue_the_challenge)
                        buttonLayout.visibility = View.GONE
                        completedLayout.visibility = View.VISIBLE
                        completedLayout.text = fragment.getString(R.string.completed_for_today)
                    } else {
                        completedLayout.visibility = View.GONE
                        buttonLayout.visibility = View.VISIBLE
                        buttonLayout.text = fragment.getString(R.string.drink_water)
                    }

                } else {
                    val todayDateStr = DateUtils.getTodayDate()
                    val format = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                    // Both strings are parsed with the same pattern. If either fails, the day is
                    // treated as not past, so it can never reach the missed-day branch.
                    val isPastDate = try {
                        format.parse(_currentDate).before(format.parse(todayDateStr))
                    } catch (e: Exception) {
                        false
                    }
                    // A past day with no value and no completion flag is shown as missed, with the
                    // status button's icon hidden.
                    if (isPastDate && daysModel.isCompletedByUser == null && _daySteps == 0) {
                        binding.dayTitleText.text =
                            fragment.getString(R.string.day) + " " + daysModel.day.toString()
                        binding.drinkWaterButton.visibility = View.GONE
                        binding.statusButton.visibility = View.VISIBLE
                        binding.statusButton.text = fragment.getString(R.string.you_missed_this_day)
                        binding.statusButton.icon.setVisible(false, false)
                    } else if (_daySteps >= 1 && daysModel.isCompletedByUser == true) {
                        binding.dayTitleText.text =
                            fragment.getString(R.string.day) + " " + daysModel.day.toString()
                        binding.drinkWaterButton.visibility = View.GONE
                        binding.statusButton.visibility = View.VISIBLE
                        binding.statusButton.text = fragment.getString(R.string.completed)
                    } else if (_daySteps == 0 && daysModel.isCompletedByUser == null) {
                        binding.dayTitleText.text =
                            fragment.getString(R.string.day) + " " + daysModel.day.toString()
                        binding.drinkWaterButton.visibility = View.GONE
                        binding.statusButton.visibility = View.VISIBLE
                        binding.statusButton.text = fragment.getString(R.string.you_cannot_answer_this_question_yet)
                        binding.statusButton.icon.setVisible(false, false)
                    }
                }
            }
        }
        // Runs even when daySteps or currentDate is null, so the fragment always holds the latest
        // non-null model.
        fragment.challengeDaysModel = daysModel
    }
}
