/*
 * Sets up a started water challenge. It chooses between the share and filter buttons from the
 * day's count, fills the circular progress for w1, and shows the remaining time with a timer task
 * in mode 2.
 */
package app.challenges2

import android.view.View
import app.binding.CalorieSample
import com.example.pedometer.models.ChallengeDaysModel
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

/**
 * Prepares challenge data, chart setup, and progress updates.
 */
internal suspend fun StartedChallengeFragment.setupChallengeSteps(
    challenge: ChallengesDataModel?,
    challengeDays: ChallengeDaysModel?,
    binding: CalorieSample
) {
    if (challenge != null) {
        // daySteps times the water amount: 3 and 250 give 750. The result stays null if either
        // value is missing.
        val init = challenge.waterAmount?.toInt()?.let { water -> challengeDays?.daySteps?.times(water) }
        val startDate = challenge.challengeProgressStartDate
        val endDate = challenge.challengeProgressEndDate
        val amount = challenge.waterAmount

        challengeDays?.daySteps?.let {
            // A positive count shows share and hides filter, and zero or less does the reverse. A
            // null count changes neither button.
            if (it > 0) {
                binding.filterButton.visibility = View.GONE
                binding.shareButton.visibility = View.VISIBLE
            } else {
                binding.filterButton.visibility = View.VISIBLE
                binding.shareButton.visibility = View.GONE
            }
        }

        init?.let {
            if (challenge.uniqueId == "w1" && amount != null) {
                updateCircularProgress(it, amount, challenge.waterUnits.toString(), binding)
            }
            // The time left and the timer also need a non-null init, so a missing water amount
            // skips them.
            if (startDate != null && endDate != null) {
                val currentTime = System.currentTimeMillis()
                updateTimeLeftWater(currentTime, endDate, binding)
                handler.postDelayed(ChallengeTimerTask(this, endDate, binding, 2), updateIntervalMs.toLong())
            }
        }
    }
}
