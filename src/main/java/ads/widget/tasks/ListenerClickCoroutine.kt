/*
 * Suspending helper that passes a click straight to the relay's onAdClick.
 */
package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay

suspend fun ListenerClickCoroutine(listener: WidgetAdListenerRelay) = listener.onAdClick()
