/*
 * Fills the two medal slots on the achievements screen from a list of completed challenges. run
 * sets the empty-state text and each slot's visibility from the list size, then has the fragment's
 * setMedalImage draw the medal for the first and second entries by uniqueId. It changes views
 * without switching dispatcher, so it must be called on the main thread.
 */
package app.profile.settings

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AchievementsFragment

class MedalsUpdateCoroutine(private val completedChallenges: List<CompletedChallengeModel>,private  val achievementsFragment: AchievementsFragment) {
    suspend fun run() {
        Log.i("TAG_achievements", "init: "+completedChallenges.size)
        // The no-medals text shows only for an empty list.
        (achievementsFragment.binding.mSpareMatrix as TextView).setVisibility(if (completedChallenges.toList().isEmpty()) View.VISIBLE else View.GONE)

        // Slot one shows entry 0. For example, a list of size 1 shows slot one and hides slot two.
        if (completedChallenges.isNotEmpty()) {
            (achievementsFragment.binding.secondValueBuffer as ImageView).setVisibility(View.VISIBLE)
            val uniqueId = completedChallenges[0].uniqueId
            // With a null uniqueId the slot stays visible but keeps whatever image it already
            // held.
            if (uniqueId != null) {
                AchievementsFragment.setMedalImage(achievementsFragment, achievementsFragment.binding.secondValueBuffer as ImageView, uniqueId)
            }
        }
        else {
            (achievementsFragment.binding.secondValueBuffer as ImageView).setVisibility(View.GONE)
        }

        // The size check guards index 1. A list of five entries still shows only the first two,
        // and the rest are ignored.
        if (completedChallenges.size >= 2) {
            (achievementsFragment.binding.thirdValueBuffer as ImageView).setVisibility(View.VISIBLE)
            val uniqueId2 = completedChallenges[1].uniqueId
            if (uniqueId2 != null) {
                AchievementsFragment.setMedalImage(achievementsFragment, achievementsFragment.binding.thirdValueBuffer as ImageView, uniqueId2)
            }
        }
        else {
            (achievementsFragment.binding.thirdValueBuffer as ImageView).setVisibility(View.GONE)
        }
    }
}
