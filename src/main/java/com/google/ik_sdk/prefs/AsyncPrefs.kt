/*
 * Moves reads and writes on the main store onto the IO dispatcher, so suspending callers don't
 * block their own thread.
 */
package com.google.ik_sdk.prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AsyncPrefs {
    suspend fun putLong(key: String, value: Long) = withContext(Dispatchers.IO) {
        Prefs.putLong(key, value)
    }

    suspend fun putString(key: String, value: String) = withContext(Dispatchers.IO) {
        Prefs.putString(key, value)
    }

    suspend fun getString(key: String) = withContext(Dispatchers.IO) {
        // Falls back to an empty string when the key is absent or the store is not set up.
        Prefs.prefs?.getString(key, "") ?: ""
    }

    suspend fun putBoolean(key: String, value: Boolean) = withContext(Dispatchers.IO) {
        Prefs.putBoolean(key, value)
    }

    suspend fun readLong(key: String, defaultValue: Long) = withContext(Dispatchers.IO) {
        ReadLong(key, defaultValue)
    }
}
