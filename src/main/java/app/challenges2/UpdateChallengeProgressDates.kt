/*
 * Redraws the water chart for the started challenge's progress range when both dates are set,
 * reading the challenge and the day through Ref holders supplied by the caller.
 */
package app.challenges2

import kotlin.jvm.internal.DateUtils

import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import app.binding.CalorieSample
import kotlin.jvm.internal.Ref

suspend fun StartedChallengeFragment.updateChallengeProgressDates(
    updatedStartedChallenge: Ref.ObjectRef<ChallengesDataModel?>,
    updatedChallengeDays: Ref.ObjectRef<ChallengeDaysModel?>,
    caloriesBurnedProgress: CalorieSample
) {
    updatedStartedChallenge.element?.let {
        val startDate = it.challengeProgressStartDate
        val endDate = updatedStartedChallenge.element?.challengeProgressEndDate
        if (startDate != null && endDate != null) {
            setupWaterChart(startDate.toLong(), endDate.toLong(), caloriesBurnedProgress)
        }

    }
    // Compares today's date with the held day record's current date; a null record makes the test
    // false.
    if (DateUtils.getTodayDate() == updatedChallengeDays.element?.currentDate) {
        updatedChallengeDays.element?.daySteps?.toInt()
    }
}
