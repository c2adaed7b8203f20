package ads.widget.tasks

import adlistener.AdListener2

/**
 * Deferred callback that forwards a click to the listener when invoked.
 */
internal class ViewClickJob(
    private val listener: AdListener2,
) {
    operator fun invoke() = listener.onAdClick()
}
