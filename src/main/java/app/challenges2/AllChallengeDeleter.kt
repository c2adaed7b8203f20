/*
 * Removes a single stored challenge from the challenges Room database, keyed by its unique
 * timestamp.
 */
package app.challenges2

import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment

internal suspend fun AllChallengesFragment.deleteAllChallenge(challengeModel2: ChallengesDataModel){
    // A null timestamp skips the delete; text that is not a whole number makes toLong throw
    // NumberFormatException.
    challengeModel2.uniqueTimeStamp?.toLong()?.let {
        viewModel
        ChallengesDB.getAppDatabase(
            requireContext()
        )
            .challengeDataDao()
            .deleteChallengesByUniqueTimeStamp(
                it
            )
    }
}
