/*
 * Both functions forward to setDebounceListener, so these views get the same one-second click
 * suppression.
 */
package extensions

import android.view.View

/** The challenge screens' names for the debounced click of ClickExtensions. */
fun View.setClickAction(action: () -> Unit) = setDebounceListener(action)

fun View.setOnClickAction(action: () -> Unit) = setDebounceListener(action)
