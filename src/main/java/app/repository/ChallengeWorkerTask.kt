/*
 * Checks one step challenge against today's steps and updates its status. It loads the challenge
 * summary, then for each day index, provided the summary's date is today, reads that day's step
 * count and compares it with targetSteps. Meeting the target on the last index marks the challenge
 * "Completed". Falling short on any index marks it "Left" and stops the loop. Meeting it on an
 * earlier index resets the challenge's progress. Each outcome is saved through
 * updateChallengeData.
 */
package app.repository

import android.content.Context
import app.prefs.ChallengeStatusStore
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.services.StepCounterService
import kotlin.jvm.internal.AppDateUtils

class ChallengeWorkerTask(
    private val challengeRepository: ChallengeDataHelper,
    private val appContext: Context,
    private val uniqueId: String,
    private val targetSteps: String,
    private val statusLogger: ChallengeStatusStore,
    private val challengeData: ChallengesDataModel
) {
    suspend operator fun invoke() {
        val challengeResult =
            challengeRepository.getChallengeDaysWithUniqueId2(appContext, uniqueId)

        // With no day count, the task returns without changing anything.
        val totalDays = challengeResult.totalChallengeDays ?: return
        for (dayIndex in 0 until totalDays) {
            val currentDate =
                challengeResult.currentDate ?: continue
            // currentDate comes from the same summary on every pass, so this check gives the same
            // answer for every dayIndex.
            if (currentDate == AppDateUtils.getTodayDate()) {
                val challengeDayModel =
                    ChallengesDB.getDatabase(appContext).challengeDataWithDaysDao()
                        .getChallengeDaysWithUniqueIdAndDay(uniqueId, dayIndex)
                val daySteps =
                    challengeDayModel.daySteps ?: continue

                // Example with 7 days and target "5000": index 6 with 6200 steps gives Completed,
                // and index 2 with 4000 gives Left and ends the loop. A non-numeric targetSteps
                // makes toInt throw NumberFormatException.
                if (dayIndex == totalDays - 1 && daySteps >= targetSteps.toInt()) {
                    // User achieved the goal on the final day
                    statusLogger.putStatus(uniqueId, "Completed")
                    challengeData.challengeStatus = "Completed"
                    challengeRepository.updateChallengeData(appContext, challengeData)
                } else if (daySteps < targetSteps.toInt()) {
                    // User failed to achieve the goal on any day
                    statusLogger.putStatus(uniqueId, "Left")
                    challengeData.challengeStatus = "Left"
                    challengeRepository.updateChallengeData(appContext, challengeData)
                    break
                } else if (dayIndex < totalDays - 1 && daySteps >= targetSteps.toInt()) {
                    // User achieved the goal on the current day
                    challengeData.challengeProgressSteps = "0"
                    challengeRepository.updateChallengeData(appContext, challengeData)
                    // If no service instance exists, the in-memory step count for this challenge
                    // is not reset.
                    StepCounterService.instance?.challengeStepCounts?.put(uniqueId, 0)
                }
            }
        }
    }
}
