/*
 * Shows the progress icon unless there are zero days and sets the linear bar's maximum to the day
 * count. It then raises progress to the repository's day for today.
 */
package app.challenges2

import android.view.View
import app.binding.CalorieSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment

/**
 * Updates day-wise progress visual states.
 */
internal suspend fun StartedChallengeFragment.updateDayProgress(
    totalDays: Int?,
    binding: CalorieSample,
    uniqueId: String?
) {
    if (totalDays == 0) {
        binding.iconView.visibility = View.GONE
    } else {
        binding.iconView.visibility = View.VISIBLE
    }

    totalDays?.let { days ->
        binding.linearProgress.max = days
        // Day 0 sets progress to 1. Each later pass queries today's record again and overwrites
        // progress, so one day gives 1 and a null day count leaves the bar unchanged.
        for (day in 0 until days) {
            if (day == 0) {
                binding.linearProgress.progress = 1
            } else {
                val challengeDay = getRepository().getChallengeDaysByDate2(
                    requireContext(), kotlin.jvm.internal.DateUtils.getTodayDate(), uniqueId!!
                )
                challengeDay?.let {
                    binding.linearProgress.progress = it.day
                }
            }
        }
    }
}
