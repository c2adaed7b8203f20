/*
 * Both functions need AnalyticsPrefs.prefsStore to be set beforehand and throw
 * IllegalStateException otherwise; the value lives under BaseUrlHolder.baseUrlKey.
 */
package com.dortalor.sdk.ads

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Reads and writes the stored base URL. */
internal object DataStoreHelper {

    fun getStoredValueFlow(): Flow<String?> {
        val prefsStore = checkNotNull(AnalyticsPrefs.prefsStore) {
            "Must call IKDataStoreCore.create(context) first"
        }
        // Emits null while no URL has been saved.
        return prefsStore
            .data
            .map { prefs -> prefs[BaseUrlHolder.baseUrlKey] }
    }

    suspend fun saveValue(value: String) {
        val prefsStore = checkNotNull(AnalyticsPrefs.prefsStore) {
            "Must call IKDataStoreCore.create(context) first"
        }
        prefsStore.edit { prefs -> prefs[BaseUrlHolder.baseUrlKey] = value }
    }
}
