/*
 * Wraps two remote settings in state flows for the splash screen.
 */
package ga

import app.config.RemoteConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The splash's view of the remote settings that pick its next screen (see RemoteConfigHolder). */
object LanguageManager {
    /**
     * Each read builds a new MutableStateFlow holding the current first value, so a collector sees
     * only that one value and must read again to see any change.
     */
    val languageConfig: StateFlow<Int>
        get() = MutableStateFlow(RemoteConfigHolder.sessionOpenLanguage.first)

    val inputGenderConfig: StateFlow<Boolean>
        get() = MutableStateFlow(RemoteConfigHolder.isCheckOpenOnboard.first)
}
