/*
 * The safe call skips the service's reset when no service instance exists. The challenge task then
 * runs inside this suspend function before resetChallenges, so the reset follows that task's call.
 */
package stats

import android.content.Context
import app.repository.ChallengeStatusChecker
import app.repository.FetchChallengesTask
import com.example.pedometer.services.StepCounterService

/**
 * The day's reset at the midnight alarm: the running service starts a new day, the water and the
 * day's totals are cleared, and the started challenges are checked.
 */
suspend fun resetMidnightStats(context: Context, challengeStatusChecker: ChallengeStatusChecker) {
    StepCounterService.instance?.resetStepCountAtMidnight()
    FetchChallengesTask(context, challengeStatusChecker)()
    challengeStatusChecker.resetChallenges(context)
}
