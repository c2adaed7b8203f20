/*
 * Installs click listeners that drop repeated taps within one second; the other names here all
 * forward to setDebounceListener.
 */
package extensions

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this are taken as one. */
private const val DEBOUNCE_INTERVAL_MS = 1000L

/** Runs action on a click, ignoring further clicks on this view within the debounce interval. */
fun View.setDebounceListener(action: () -> Any) {
    // Each call keeps its own lastClickTime, so calling it again on the same view replaces the
    // listener and starts a fresh window.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= DEBOUNCE_INTERVAL_MS) {
            lastClickTime = now
            action()
        }
    }
}

fun View.setOnSingleClickListener(action: () -> Unit) = setDebounceListener(action)
fun View.setOnClick(action: () -> Unit) = setDebounceListener(action)
