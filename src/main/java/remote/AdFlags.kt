/*
 * Each read builds a new flow that holds the value at that moment, so a collected copy never
 * updates.
 */
package remote

import app.config.RemoteConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The language screen's view of the remote setting that reloads its native ad on the first pick. */
object AdFlags {
    val nativeLanguageFlag: StateFlow<Any>
        get() = MutableStateFlow(RemoteConfigHolder.reloadNativeLanguage.first)
}
