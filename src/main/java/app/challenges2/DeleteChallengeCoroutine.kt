package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB

/**
 * Deletes an existing record from challenges table based on unique timestamp
 */
internal suspend fun ChallengeHistoryHolder.deleteChallengeByTimeStamp(
    challenge: ChallengesDataModel
) {
    // A null timestamp returns early, so nothing is deleted.
    val timeStamp = challenge.uniqueTimeStamp?.toLong() ?: return
    // resolves the lazily created view model before deleting
    challengeDataHelper.value
    // Every row with this timestamp is removed, not only the one matching this challenge object.
    ChallengesDB.getInstance(requireContext())
        .challengeDataDao().deleteChallengesByUniqueTimeStamp(timeStamp)
}
