/*
 * Sets a challenge's status through ChallengeDataDao.updateProgress, then reads every challenge
 * row back and prints each one to standard output; execute must be called from a coroutine.
 */
package app.repository

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengeDataDao

class UpdateChallengeProgressJob(private val challengeDao: ChallengeDataDao, private val challengeId: Int, private val uniqueId: String, private val status: String) {

    suspend fun execute() {
        challengeDao.updateProgress(challengeId, uniqueId, status)
        println("progress updated")
        val allChallenges: List<ChallengesDataModel> = challengeDao.getAllChallenges()
        allChallenges.forEach {
            println("challengesModel: $it")
        }
    }
}
