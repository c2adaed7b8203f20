/*
 * Loads the completed challenges for the medals screen and drops duplicates. It then switches to
 * the main thread, where UpdateMedalsCoroutine shows the list or the empty-state text.
 */
package app.profile.settings

import app.repository.ChallengeDataHelper
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadMedalsCoroutine(val fragment: AllMedalsFragment) {
    suspend fun run() {
        val medals: List<CompletedChallengeModel> =
            ((fragment.lazyBackHandler.value as ChallengeDataHelper).getAllCompletedChallenges2(
                fragment.requireContext()
            )).distinctBy {
                it.uniqueId
            }
        // The load and dedup run on the caller's dispatcher; only the view update is moved to the
        // main thread.
        withContext(Dispatchers.Main) {
            UpdateMedalsCoroutine(medals, fragment).run()
        }
    }
}
