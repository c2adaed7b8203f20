/*
 * Swallows only checked exceptions from close; a RuntimeException still propagates to the caller.
 */
package util

import java.io.Closeable

/** Closes this, ignoring an exception that close throws (the caches close their sources so). */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}
