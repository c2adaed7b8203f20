package ads.widget.tasks

import androidx.recyclerview.widget.r0_2

/**
 * Chuyển tiếp sự kiện ad click tới listener.
 */
internal class AdClickRelay(
    private val listener: r0_2,
) {

    /**
     * Runs in the caller's coroutine and forwards the click unchanged.
     */
    suspend fun run() {
        listener.onAdClick()
    }
}
