/*
 * Forwards a click straight to the given listener, with no thread switch.
 */
package ads.widget.tasks

import adlistener.AdListener2

internal fun clickRecyclerLambda(callback: AdListener2) {
    callback.onAdClick()
}
