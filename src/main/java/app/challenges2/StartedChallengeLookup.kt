/*
 * Fetches the challenge's total days, or null when the name is null, then runs
 * StartedChallengeDaysJob with it on the main thread.
 */
package app.challenges2

import app.binding.StepSample
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartedChallengeLookup(
    private val challengeName: String?,
    private val fragment: StartedChallengeFragment,
    private val repository: StepSample
) {
    suspend fun lookup() {
        val stepsResult = challengeName?.let { fragment.getChallengeTotalDays(it) }
        // A null name reaches the job as the text "null".
        withContext(Dispatchers.Main) { StartedChallengeDaysJob(stepsResult, repository, fragment, challengeName.toString()).run() }
    }
}
