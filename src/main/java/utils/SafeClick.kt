/*
 * Replaces any earlier click listener on the view; the one-second window is kept by
 * DebouncedClickListener.
 */
package utils

import android.view.View
import app.challenge.sync.DebouncedClickListener

/**
 * Runs action on a click unless another debounced click was handled less than a second before.
 */
fun View.setSafeOnClickListener(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(1000L, action))
}
