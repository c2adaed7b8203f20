/*
 * Works out the days a step challenge needs from its id and passes them, with the listener, to
 * loadChallengeDays on the main thread.
 */
package app.challenges2

import app.binding.DistanceSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStepChallenge(
    uniqueId: String?,
    fragment: StartedChallengeFragment,
    listener: DistanceSample
) {
    val stepNeeded =
        uniqueId?.let { fragment.getChallengeTotalDays(it) }

    withContext(Dispatchers.Main) {
        // A null uniqueId skips getChallengeTotalDays and is passed on as the text "null".
        fragment.loadChallengeDays(
            stepNeeded,
            listener,
            uniqueId.toString()
        )
    }
}
