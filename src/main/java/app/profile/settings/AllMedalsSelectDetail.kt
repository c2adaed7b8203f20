/*
 * Finds the completed challenge whose uniqueId equals id, keeping only the first entry for each
 * uniqueId. If one is found, it runs ShareChallengeCoroutine on the main dispatcher.
 */
package app.profile.settings

import app.repository.ChallengeDataHelper
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllMedalsSelectDetail(fragment: AllMedalsFragment, id: String) {

    val c = fragment.lazyBackHandler.value as ChallengeDataHelper
    val challenges = c.getAllCompletedChallenges2(fragment.requireContext())

    // Keep only the first challenge for each uniqueId
    val seen = HashSet<String?>()
    val allCh = ArrayList<CompletedChallengeModel>()
    challenges.forEach { item ->
        if (seen.add(item.uniqueId)) {
            allCh.add(item)
        }
    }
    // find returns the first match or null, and with null nothing is shared.
    val selectedChallenge = allCh.find { it.uniqueId == id }
    selectedChallenge?.let {
        withContext(Dispatchers.Main) {
            ShareChallengeCoroutine(selectedChallenge, fragment).run()
        }
    }
}
