/*
 * Wraps one string key and value as an edit step over MutablePreferences; invoking it overwrites
 * any earlier value for that key.
 */
package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Stores [value] under [key] in the given preferences.
 */
class PrefWriteAction(private val key: Preferences.Key<String>, private val value: String) {
    operator fun invoke(prefs: MutablePreferences) {
        prefs[key] = value
    }
}
