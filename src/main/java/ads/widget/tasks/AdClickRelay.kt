package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay

/**
 * Chuyển tiếp sự kiện ad click tới listener.
 */
internal class AdClickRelay(
    private val listener: WidgetAdListenerRelay,
) {

    /**
     * Runs in the caller's coroutine and forwards the click unchanged.
     */
    suspend fun run() {
        listener.onAdClick()
    }
}
