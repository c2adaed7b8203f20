/*
 * Deletes the stored challenge rows whose unique timestamp matches the model's. Nothing is deleted
 * when that timestamp is null.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB

class DeleteChallengeByTimestampJob(

    private val model: ChallengesDataModel,
    private val fragment: CompleteChallengesFragment
) {

    suspend fun run() {
        model.uniqueTimeStamp?.let { timestamp ->
            val longTimestamp = timestamp.toLong()
            val repository = fragment.challengeDataHelper
            val context = fragment.requireContext()
            val dao = ChallengesDB.getDatabase(context).challengeDataDao()
            // The delete runs inside the suspend run(), so callers must invoke it from a coroutine
            // while the fragment is attached, because requireContext() throws otherwise.
            dao.deleteChallengesByUniqueTimeStamp(longTimestamp)
        }
    }
}
