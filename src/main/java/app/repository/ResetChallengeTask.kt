/*
 * Zeroes the per-challenge step counters kept by the running StepCounterService for each challenge
 * in a fixed list, keyed by the challenge's unique id. It then reads each value back and logs it.
 */
package app.repository

import android.util.Log
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.services.StepCounterService
import kotlinx.coroutines.CoroutineScope

class ResetChallengeTask(
    private val challenges: List<ChallengesDataModel>,
    private val midnightReceiver: ChallengeStatusChecker
) {
    var scope: CoroutineScope? = null

    fun resetDailySteps() {
        // Challenges with a null uniqueId are skipped. If StepCounterService.instance is null,
        // every put and get here does nothing and the logs print null.
        challenges.forEach { challenge ->
            challenge.uniqueId?.let { uniqueId ->
                Log.d("MidnightReceiver", "daily ids:challenge daily steps reset with unique id: $uniqueId")

                // Resetting values
                StepCounterService.instance?.challengeDaySteps?.put(uniqueId, 0)
                StepCounterService.instance?.uniqueIdStepCounts?.put(uniqueId, 0)
                StepCounterService.instance?.challengeStepsBase?.put(uniqueId, 0)
                // The base value just written is read back, along with the other two maps below,
                // so the log shows each stored value right after the reset.
                val da = StepCounterService.instance?.challengeStepsBase?.get(uniqueId)

                Log.d("MidnightReceiver", "daily steps: $da")
                val initialSteps = StepCounterService.instance?.challengeDaySteps?.get(uniqueId)
                Log.d("MidnightReceiver", "initial steps: $initialSteps")
                val dailySteps = StepCounterService.instance?.uniqueIdStepCounts?.get(uniqueId)
                Log.d("MidnightReceiver", "daily steps: $dailySteps")
            }
        }
    }
}
