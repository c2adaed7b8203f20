/*
 * Suspending helper that passes a click straight to the listener's onAdClick.
 */
package ads.widget.tasks

import adlistener.AdListener2

suspend fun BannerClickCoroutine(listener: AdListener2) = listener.onAdClick()
