/*
 * Exposes the main coroutine dispatcher, read from Dispatchers.Main on every access.
 */
package dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcher {
    val dispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
