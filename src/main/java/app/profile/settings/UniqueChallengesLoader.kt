/*
 * Reads the completed challenges on the caller's dispatcher and keeps the first of each uniqueId.
 * It then runs MedalsUpdateCoroutine on Main with that list. lazyMedalData must hold a
 * ChallengeDataHelper, or the cast fails.
 */
package app.profile.settings

import app.repository.ChallengeDataHelper
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AchievementsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the achievements screen's medals: the completed challenges, one for each uniqueId, read
 * through the screen's data helper; the two previews are then set on Main.
 */
class UniqueChallengesLoader(val activity: AchievementsFragment) {
    suspend fun run() {
        // For example, ids a, b, a give the first a and b, in their original order.
        val medals: List<CompletedChallengeModel> =
            (activity.lazyMedalData.value as ChallengeDataHelper).getAllCompletedChallenges2(activity.requireContext())
                .distinctBy { it.uniqueId }
        withContext(Dispatchers.Main) {
            MedalsUpdateCoroutine(medals, activity).run()
        }
    }
}
