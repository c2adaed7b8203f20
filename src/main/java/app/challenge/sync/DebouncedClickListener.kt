package app.challenge.sync

import android.os.SystemClock
import android.view.View
import data.ChallengeDataRepository

class DebouncedClickListener(
    private val debounceTime: Long,
    private val action: () -> Unit
) : View.OnClickListener {
    /**
     * lastClickTime lives in ChallengeDataRepository, so every instance shares one debounce
     * window: a click on one view blocks clicks on the others.
     */
    override fun onClick(v: View) {
        // Ignore clicks that come sooner than debounceTime after the last handled one
        if (SystemClock.elapsedRealtime() - ChallengeDataRepository.lastClickTime < debounceTime) {
            return
        }
        action()
        // The time is taken after action() runs, so a slow action lengthens the window.
        ChallengeDataRepository.lastClickTime = SystemClock.elapsedRealtime()
    }
}
