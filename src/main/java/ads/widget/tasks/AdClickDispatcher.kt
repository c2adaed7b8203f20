package ads.widget.tasks

/**
 * Phát sự kiện ad click tới listener trong coroutine.
 */
internal class AdClickDispatcher(
    private val listener: GetRewardContinuation,
) {

    /**
     * Forwards the click in the current coroutine with no extra checks.
     */
    suspend fun run() {
        listener.onAdClick()
    }
}
