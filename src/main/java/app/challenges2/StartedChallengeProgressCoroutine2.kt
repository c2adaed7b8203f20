/*
 * Loads the challenge day for the given date from the fragment's repository, turns its steps into
 * a Float and passes it to StartedProgressUpdate on the main thread. The lookup runs on the
 * caller's dispatcher, and nothing is passed on when the date or day is null.
 */
package app.challenges2

import android.util.Log
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StartedChallengeFragment.startedChallengeProgressCoroutine2(date: String?) {
    val previousStartedChallengeDay = date?.let { getRepository().getChallengeDaysWithUniqueId2(requireContext(), it) }
    if (previousStartedChallengeDay != null) {
        val daySteps = previousStartedChallengeDay.daySteps
        val previousStartedChallengeProgressSteps: Float? = daySteps?.toFloat()
        Log.i("STAR_TAG", "progress steps: $previousStartedChallengeProgressSteps")
        withContext(Dispatchers.Main) {
            StartedProgressUpdate(previousStartedChallengeProgressSteps, this@startedChallengeProgressCoroutine2)()
        }
    }
}
