/*
 * Keeps no state of its own beyond each listener's last click time; both helpers take the view or
 * activity they act on as arguments.
 */
package h3

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.challenge.sync.ChallengeSyncJob
import app.prefs.ChallengeStatusStore
import app.repository.ChallengeDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helpers of the home screen: a click listener that ignores a second tap within a second, and the
 * start of a challenge from the start-a-challenge sheet.
 */
object HomeUtils {

    private const val SAFE_CLICK_INTERVAL_MS = 1000L

    @JvmStatic
    fun setSafeClickListener(view: View, action: () -> Any?) {
        // This is captured per listener, so every view gets its own one-second window and the
        // first tap always passes.
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= SAFE_CLICK_INTERVAL_MS) {
                lastClickTime = now
                action()
            }
        }
    }

    /**
     * Starts the challenge with the given id ("b1", "b3", "b6") for a user at the given step
     * count: ChallengeSyncJob saves it with its days, then onStarted sends the challenge to the
     * service and opens its screen.
     */
    @JvmStatic
    fun startChallenge(challengeId: String, activity: FragmentActivity, steps: Int, onStarted: () -> Unit) {
        // A finishing activity starts no job, and onStarted is then never called.
        if (!activity.isFinishing) {
            // The challenge and its days are saved first; the job runs onStarted on the main
            // thread once the status store holds "Started".
            val kind = listOf("b1", "b3", "b6").indexOf(challengeId)
            // The job runs on the IO dispatcher inside the activity's lifecycle scope, so it is
            // cancelled if the activity is destroyed first.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                ChallengeSyncJob(kind, ChallengeDataHelper(activity), activity, challengeId, ChallengeStatusStore(activity), onStarted).run()
            }
        }
    }
}
