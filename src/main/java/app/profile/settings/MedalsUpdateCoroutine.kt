package app.profile.settings

import android.util.Log
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AchievementsFragment

/**
 * Shows up to two medal previews from the completed challenges.
 */
class MedalsUpdateCoroutine(private val completedChallenges: List<CompletedChallengeModel>,private  val achievementsFragment: AchievementsFragment) {
    suspend fun run() {
        Log.i("TAG_achievements", "init: "+completedChallenges.size)
        // 0 is View.VISIBLE and 8 is View.GONE. The no-achievement view shows only when wi.q_2.N0
        // returns empty for the list.
        achievementsFragment.binding.noAchievement.setVisibility(if (wi.q_2.N0(completedChallenges).isEmpty()) 0 else 8)

        if (completedChallenges.isNotEmpty()) {
            this.achievementsFragment.binding.medal1RectAchv.setVisibility(0)
            val uniqueId = completedChallenges[0].uniqueId
            // With a null uniqueId the slot stays visible but keeps its previous image.
            if (uniqueId != null) {
                achievementsFragment.setMedalImage(this.achievementsFragment.binding.medal1RectAchv,uniqueId)
            }
        }
        else {
            this.achievementsFragment.binding.medal1RectAchv.setVisibility(8)
        }

        if (completedChallenges.size >= 2) {
            this.achievementsFragment.binding.medal2RectAchv.setVisibility(0)
            val uniqueId2 = completedChallenges[1].uniqueId
            if (uniqueId2 != null) {
                achievementsFragment.setMedalImage(this.achievementsFragment.binding.medal2RectAchv,uniqueId2)
            }
        }
        else {
            this.achievementsFragment.binding.medal2RectAchv.setVisibility(8)
        }
    }
}
