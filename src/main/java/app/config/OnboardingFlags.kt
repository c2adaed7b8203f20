/*
 * Each read builds a new flow holding isCheckOpenOnboard's current first value, so later changes
 * to the holder never reach a flow already read.
 */
package app.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The language screen's view of the remote setting that shows the onboarding after it. */
object OnboardingFlags {
    val showOnboarding: StateFlow<Any>
        get() = MutableStateFlow(RemoteConfigHolder.isCheckOpenOnboard.first)
}
