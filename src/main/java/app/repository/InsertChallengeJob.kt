/*
 * Inserts its one challenge model through the given DAO whenever run is called.
 */
package app.repository

import com.example.pedometer.models.ChallengesModel
import com.example.pedometer.room.challenges.ChallengesDao

class InsertChallengeJob(
    private val dao: ChallengesDao,
    private val model: ChallengesModel
) {
    fun run() {
        dao.insert(model)
    }
}
