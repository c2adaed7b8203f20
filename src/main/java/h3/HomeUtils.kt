package h3

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Helpers of the home screen: a click listener that ignores a second tap within a second, and the
 * start of a challenge from the start-a-challenge sheet.
 */
object HomeUtils {

    private const val SAFE_CLICK_INTERVAL_MS = 1000L

    @JvmStatic
    fun setSafeClickListener(view: View, action: () -> Any?) {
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
     * count: onStarted sends the challenge to the service and opens its screen.
     */
    @JvmStatic
    fun startChallenge(challengeId: String, activity: FragmentActivity, steps: Int, onStarted: () -> Unit) {
        if (!activity.isFinishing) {
            onStarted()
        }
    }
}
