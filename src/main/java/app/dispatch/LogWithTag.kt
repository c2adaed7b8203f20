/*
 * The receiver string is the message and the argument is the tag.
 */
package app.dispatch

import android.util.Log

/** Logs this message at debug level under [tag]. */
fun String.logWithTag(tag: String) {
    Log.d(tag, this)
}
