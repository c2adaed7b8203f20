/*
 * Picks which day layout a started challenge shows. It loads today's day record into the fragment
 * once, then looks up the following day's record. On the main thread it chooses the layout, fills
 * the step, calorie and time totals from vm, and titles the screen by whether the loaded day is
 * today.
 */
package app.challenges2

import android.util.Log
import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStartedChallengeNextDate(
        f: StartedChallengeFragment,
        vm: DistanceSample
    ) {
        val uniqueId = f.challengeData?.uniqueId
        // Load today's entry once if no day has been loaded yet
        if (f.dayModel == null && uniqueId != null) {
            // f.dayModel lives on the fragment, so later calls reuse it. If today has no entry, it
            // stays null and the next-day lookup is skipped.
            f.dayModel = f.getRepository().fetchChallengeDay(
                f.requireContext(),
                kotlin.jvm.internal.DateUtils.getTodayDate(),
                uniqueId
            )
        }

        val currentDate = f.dayModel?.currentDate

        val nextDayModel = if (uniqueId != null && currentDate != null) {
            f.getRepository().fetchChallengeDay(
                f.requireContext(),
                kotlin.jvm.internal.DateUtils.getNextDay(currentDate),
                uniqueId
            )
        } else {
            null
        }

        Log.i("STARTED_TAG", "next date: $nextDayModel")

        withContext(Dispatchers.Main) {
            // The today layout shows when no next-day record exists, or when challengeTime is
            // "07:00" and the next day already has completed steps above 0. Otherwise the no-today
            // layout shows with today's name, number and required steps. The tomorrow layout stays
            // hidden either way.
            if (nextDayModel == null || ((f.challengeData?.challengeTime == "07:00") && ((nextDayModel.challengeCompletedSteps?.toInt() ?: 0) > 0))) {
                f.binding.LNoTodayChallenge.makeGone()
                f.binding.LTodayChallenge.makeVisible()
                f.binding.LTomorrowChallenge.makeGone()
            } else {
                f.binding.LNoTodayChallenge.makeVisible()
                f.binding.LTodayChallenge.makeGone()
                f.binding.LTomorrowChallenge.makeGone()
                f.binding.txtCurrentDate.text = todayDayName()
                f.binding.txtCurrentDayNumber.text = todayDayNumber()
                setStepsAndCaloriesSafe(f, f.challengeData?.challengeRequiredSteps)
            }

            // Commas become dots, so "12,345" shows as "12.345".
            f.binding.textTotalSteps.text = vm.getTotalStepsFormatted()!!.replace(",", ".")
            f.binding.textTotalCalories.text = vm.getTotalCaloriesFormatted().toString()
            f.binding.textTotalTime.text = vm.getTotalTimeFormatted()

            val dayDate = f.dayModel?.currentDate
            if (dayDate != null) {
                // Commas in the stored date become spaces before the comparison. With no loaded
                // day, the title stays unchanged.
                if (kotlin.jvm.internal.DateUtils.getTodayDate() == dayDate.replace(",", " ")) {
                    f.binding.textTitle.text = "Today’s Progress"
                } else {
                    f.binding.textTitle.text = "Current Day’s Progress"
                }
            }

        }

    }
