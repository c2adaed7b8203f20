/*
 * Shows one challenge day on the started-challenge screen. Given a day record, it reports the
 * day's water progress to the fragment, then sets the header text and the filter and share buttons
 * from whether the day is today, earlier or later and whether the user completed it, and finally
 * stores the day on the fragment. A null day only shows a toast.
 */
package app.challenges2

import android.util.Log
import android.view.View
import android.widget.Toast
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.CalorieSample
import java.text.SimpleDateFormat
import java.util.Locale

class StartedDayUpdater (private val binding: CalorieSample, private val day: ChallengeDaysModel?, private val challengeModel: ChallengesDataModel?, private val fragment: StartedChallengeFragment) {
    suspend fun update() {
        if (day != null) {

            Log.i("STARTED_TAG", "previous date: ${day.currentDate} and ${day.daySteps}")
            val daySteps = day.daySteps
            // With no count or no date nothing on screen changes, but the day is still stored on
            // the fragment below.
            if (daySteps != null) {
                val stepsInt = daySteps.toInt()

                val previousDate = day.currentDate
                if (previousDate != null) {
                    // Caps the record's count at 1 while stepsInt keeps the raw value, so a count
                    // of 4 with waterAmount 250 sends 250 as progress and still counts as positive
                    // below.
                    if (stepsInt > 1){
                        day.daySteps = 1
                    }
                    val changedSteps = day.daySteps?.toInt()?.times(challengeModel?.waterAmount ?: 0)
                    if (challengeModel != null) {
                        val units = challengeModel.waterUnits
                        if (units != null && changedSteps != null) {
                            fragment.updateWaterProgress(
                                changedSteps,
                                challengeModel.waterAmount.toString(),
                                previousDate,
                                units, false, binding
                            )
                        }
                    }

                    val currentDate = kotlin.jvm.internal.DateUtils.getTodayDate()
                    // Compares the two dates as plain strings, so they match only when written in
                    // the same text form.
                    val isCurrentDate = currentDate == previousDate

                    Log.i("DATES_STARTED", "isCurrentDate: $isCurrentDate and $currentDate and $previousDate and ${day.currentDate}")
                    if (isCurrentDate){
                        binding.maxText.text = fragment.getString(R.string.today)
                        val filterButton = binding.filterButton
                        val shareButton = binding.shareButton
                        // Today counts as done only with a positive count and an explicit true
                        // flag; otherwise the drink water button is offered.
                        if (stepsInt >= 1 && day.isCompletedByUser == true){
                            binding.footerText.text = fragment.getString(R.string.come_back_tomorrow_to_continue_the_challenge)
                            filterButton.visibility = View.GONE
                            shareButton.visibility = View.VISIBLE
                            shareButton.text = fragment.getString(R.string.completed_for_today)
                        }
                        else{
                            shareButton.visibility = View.GONE
                            filterButton.visibility = View.VISIBLE
                            filterButton.text = fragment.getString(R.string.drink_water)
                        }
                    }
                    else{
                        // A day other than today with a positive count but no true flag leaves the
                        // views as they were.
                        if (stepsInt >= 1){
                            if (day.isCompletedByUser == true) {
                                binding.maxText.text = "${fragment.getString(R.string.day)} ${day.day}"

                                binding.filterButton.visibility = View.GONE
                                val shareButton = binding.shareButton
                                shareButton.visibility = View.VISIBLE
                                shareButton.text = fragment.getString(R.string.completed)
                            }

                        }else {
                            val date1 = previousDate
                            val today = kotlin.jvm.internal.DateUtils.getTodayDate()
                            val dateFormat = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
                            // Both dates are read with the MMM dd yyyy pattern; any parse failure
                            // counts as not before today, which sends a zero-count day to the
                            // not-yet message instead of the missed one.
                            val isBeforeToday = try {
                                val parsedDate1 = dateFormat.parse(date1)
                                val parsedToday = dateFormat.parse(today)
                                parsedDate1.before(parsedToday)
                            } catch (e: Exception) {
                                false // Handle parsing error
                            }
                            val isCompletedByUser = day.isCompletedByUser
                            // A zero-count, unanswered day before today shows as missed; a
                            // negative count or any non-null flag matches neither branch and
                            // changes nothing.
                            if (isBeforeToday && isCompletedByUser == null && stepsInt == 0){
                                binding.maxText.text = "${fragment.getString(R.string.day)} ${day.day}"
                                binding.filterButton.visibility = View.GONE
                                val shareButton = binding.shareButton
                                shareButton.visibility = View.VISIBLE
                                shareButton.text = fragment.getString(R.string.you_missed_this_day)
                                // Hides the button's icon drawable as well as changing its text.
                                shareButton.icon.setVisible(false, false)


                            }else if (stepsInt == 0 && isCompletedByUser == null){
                                binding.maxText.text = "${fragment.getString(R.string.day)} ${day.day}"
                                binding.filterButton.visibility = View.GONE
                                val shareButton = binding.shareButton
                                shareButton.visibility = View.VISIBLE
                                shareButton.text = fragment.getString(R.string.you_cannot_answer_this_question_yet)
                                shareButton.icon.setVisible(false, false)

                            }
                        }


                    }

                }
            }
            // Stores the same record, possibly capped above, so the fragment sees the count as at
            // most 1.
            fragment.challengeDaysModel = day
        }else{
            // For a null day only this toast is shown; the fragment's stored day is left
            // unchanged.
            Log.i("STARTED_TAG", "previousDate is null")
            Toast.makeText(fragment.requireContext(), "You have reached the start of the challenge", Toast.LENGTH_SHORT).show()

        }
    }
}
