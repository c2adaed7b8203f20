package ads.widget.tasks

import adlistener.AdListener2

/**
 * Phát sự kiện ad click tới listener trong coroutine.
 */
internal class AdClickDispatcher(
    private val listener: AdListener2,
) {

    /**
     * Forwards the click in the current coroutine with no extra checks.
     */
    suspend fun run() {
        listener.onAdClick()
    }
}
