package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartedChallengeUpdater(
    private val fragment: StartedChallengeFragment,
    private val challengeId: String
) {
    suspend fun update() {
        val fetchJob = withContext(Dispatchers.IO) { FetchChallengeTextJob(fragment, challengeId).run() }
        val updatedChallenge = when {
            // The stored start date is reused only when DateUtils.formatMillisAsDate of it equals DateUtils.getTodayDate(). A null start
            // date gives null here, and any mismatch restamps and saves the challenge.
            DateUtils.getTodayDate() == fetchJob.challengeProgressStartDate?.let { DateUtils.formatMillisAsDate(it.toLong()) } -> fetchJob.copy()
            else -> {
                val now = System.currentTimeMillis()
                // Only the digits of challengeDays count, so "30 days" gives 30. A value with no
                // digits throws NumberFormatException.
                val endDate = DateUtils.addDaysToMillis(fetchJob.challengeDays!!.filter { it.isDigit() }.toInt(), now)
                fetchJob.copy(challengeProgressStartDate = now, challengeProgressEndDate = endDate).also {
                    fragment.getRepository().updateChallengeData(fragment.requireContext(), it)
                }
            }
        }
        // Fetching ran on IO; the result is shown on the main thread.
        withContext(Dispatchers.Main) { ShowStartedChallenge(fragment, updatedChallenge).run() }
    }
}
