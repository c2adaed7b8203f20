/*
 * Exposes one shared instance whose isCheckOpenInfo re-reads the first component of
 * RemoteConfigHolder.isCheckOpenInfo on every access, with no caching.
 */
package config

import app.config.RemoteConfigHolder

/** The onboarding's view of the remote setting that shows its banner and native ads. */
class AdConfig private constructor() {
    val isCheckOpenInfo: Boolean
        get() = RemoteConfigHolder.isCheckOpenInfo.first

    companion object {
        val instance = AdConfig()
    }
}
