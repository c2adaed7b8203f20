/*
 * Captures a challenge's status, times, step and calorie counts, share flag, id, current steps and
 * key, and writes them through the DAO when run.
 */
package app.repository

import com.example.pedometer.room.challenges.ChallengeDataDao

class ChallengeStatusUpdater(
    private val challengeDataDao: ChallengeDataDao,
    private val challengeStatus: String,
    private val startedTime: Long,
    private val completedTime: Long,
    private val steps: Int,
    private val caloriesBurned: Int,
    private val shareStatus: Boolean,
    private val uniqueId: String,
    private val currentSteps: Int,
    private val key: Long
) : Runnable {
    override fun run() {
        // Values go in declaration order, and swapping two arguments of the same type would still
        // compile.
        challengeDataDao.updateWaterChallengeStatus(
            challengeStatus,
            startedTime,
            completedTime,
            steps,
            caloriesBurned,
            shareStatus,
            uniqueId,
            currentSteps,
            key
        )
    }
}
