/*
 * Gets the challenge's total day count, then switches to the main dispatcher to update the
 * fragment's day progress; a null uniqueId yields a null count.
 */
package app.challenges2

import app.binding.CalorieSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadStartedChallenge(
    uniqueId: String?,
    startedFragment: StartedChallengeFragment,
    calorieRepo: CalorieSample,
) {

    val msg: Int? = uniqueId?.let { startedFragment.getChallengeTotalDays(it) }
    withContext(Dispatchers.Main)
    {
        startedFragment.updateDayProgress(msg, calorieRepo, uniqueId)
    }
}
