package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay

/**
 * Deferred callback that forwards a click to the WidgetAdListenerRelay listener when invoked.
 */
internal class ReportBannerClickJob(
    private val listener: WidgetAdListenerRelay,
) {
    operator fun invoke() = listener.onAdClick()
}
