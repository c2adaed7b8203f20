/*
 * Lazily supplies one of three fragment-bound objects for the challenges history screen, chosen by
 * kind.
 */
package app.challenges2

import app.binding.ChallengesHistoryBinding
import app.prefs.ChallengeStatusStore
import app.repository.ChallengeDataHelper
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory

class ChallengesHistoryInitializer(private val history: ChallengesHistory, val kind: Int) :
    () -> Any {
    /**
     * Any kind other than 0 or 1 yields a ChallengeDataHelper, and requireContext throws if the
     * fragment is not attached.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> ChallengesHistoryBinding.inflate(history.layoutInflater)
            1 -> ChallengeStatusStore(history.requireContext())
            else -> ChallengeDataHelper(history.requireContext())
        }
}
