/*
 * Writes one challenge's step progress to the challenges database, passing the steps, the unique
 * id and the status "Started" to the DAO's updateProgress.
 */
package app.steps.coroutines

import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun StepCounterService.challengeProgressJob(steps: Int, uniqueId: String) {
    val instance = StepCounterService.instance
    val challengeRepository = challengeRepository
    val db = ChallengesDB.getInstance(this).challengeDataDao()
    // The write runs in a new IO-dispatcher scope, so this function returns before it finishes and
    // the caller never waits on it.
    CoroutineScope(Dispatchers.IO).launch {
        db.updateProgress(steps, uniqueId, "Started")
    }
}
