/*
 * Re-reads the challenge's "Started" record and copies its end date, elapsed time and progress
 * into the views on the main thread, then calls updateAlarm.
 */
package app.challenges2

import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshStartedChallenge(f: StartedChallengeFragment) {
    val model = f.getRepository().fetchChallenge(
        f.requireContext(),
        f.challengeData?.uniqueId.toString(),
        "Started"
    )

    // With no matching record, the views and the alarm are left untouched.
    if (model == null) return

    withContext(Dispatchers.Main) {
        f.binding.textChallengeEndDate.text = model.challengeProgressEndDate.toString()
        f.binding.textTimeElapsed.text = model.textTimeElapsed.toString()
        f.binding.textProgressSteps.text = model.challengeProgressSteps.toString()
        f.updateAlarm()
    }
}
