package ads.widget.tasks

import androidx.recyclerview.widget.r0_2

/**
 * Forwards the click unchanged and returns the listener's result.
 */
suspend fun ListenerClickCoroutine(listener: r0_2) = listener.onAdClick()
