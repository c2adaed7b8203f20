/*
 * Serves as an index-keyed factory for a started-challenge fragment. Indices 0 to 5 each build a
 * new chart manager, resource helper, sheet binding, bottom sheet dialog, data helper or status
 * store from its context. Any other index runs the leave flow and returns Unit. Leaving logs the
 * exit, stores status Left under the uniqueId, and starts a background job on the IO dispatcher:
 * 6, 7 and every other index each pick a different job.
 */
package app.challenges2

import app.prefs.ChallengeStatusStore
import app.repository.BarChartManager
import app.repository.ChallengeDataHelper
import app.repository.HealthResources
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.binding.ChallengeDetailsSheetBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StartedChallengeProvider(
        private val f: StartedChallengeFragment,
        private val index: Int,
) : () -> Any {

    private fun launchLeave() {
        when (index) {
            6 -> {
                val uniqueId = f.challengeData?.uniqueId
                uniqueId?.let { f.logChallengeLeft(it) }
                // A null id becomes the text "null" through toString, so Left is stored under that
                // key when no challenge is loaded.
                f.getStatusChecker().putStatus(uniqueId.toString(), "Left")
                // The coroutine runs in a new scope that is not tied to the fragment's lifecycle,
                // so the job carries on after the fragment is gone.
                CoroutineScope(Dispatchers.IO).launch {
                    StartedChallengeRefreshJob(f, uniqueId).run()
                }
            }

            7 -> {
                val uniqueId = f.challengeData?.uniqueId
                // Unlike index 6, plain let also runs for a null id, so the text "null" is logged
                // as the left challenge.
                uniqueId.let { f.logChallengeLeft(it.toString()) }
                f.getStatusChecker().putStatus(uniqueId.toString(), "Left")
                CoroutineScope(Dispatchers.IO).launch {
                    LeaveStartedChallenges2(f, uniqueId)()
                }
            }

            else -> {
                val uniqueId = f.challengeData?.uniqueId
                uniqueId.let { f.logChallengeLeft(it.toString()) }
                f.getStatusChecker().putStatus(uniqueId.toString(), "Left")
                CoroutineScope(Dispatchers.IO).launch {
                    leaveStartedChallenges(f, uniqueId)
                }
            }
        }
    }

    /**
     * Nothing is cached, so every call returns a fresh instance and callers must keep the one they
     * receive.
     */
    override fun invoke(): Any = when (index) {
        0 -> BarChartManager(f.requireContext(), f.requireContext().resources)
        1 -> HealthResources(f.requireContext(), f.requireContext().resources)
        2 -> ChallengeDetailsSheetBinding.inflate(f.layoutInflater)
        3 -> BottomSheetDialog(f.requireContext(), R.style.SheetDialog)
        4 -> ChallengeDataHelper(f.requireContext())
        5 -> ChallengeStatusStore(f.requireContext())
        else -> launchLeave()
    }
}
