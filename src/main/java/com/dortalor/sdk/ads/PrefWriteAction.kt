package com.dortalor.sdk.ads

/**
 * Stores [value] under [key] in the given preferences.
 */
class PrefWriteAction(private val key: h3.d_2, private val value: String) {
    operator fun invoke(prefs: h3.a_2) {
        prefs.c(key, value)
    }
}
