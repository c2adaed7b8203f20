/*
 * Forwards an ad click to an AdListener2 when invoked.
 */
package ads.widget.tasks

import adlistener.AdListener2

class ClickNotifier(private val listener: AdListener2) {
    suspend operator fun invoke() {
        listener.onAdClick()
    }
}
