/*
 * Runs billing-store string reads and writes on the IO dispatcher.
 */
package com.google.ik_sdk.prefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AsyncBillingPrefs {
    suspend fun getBillingString(key: String, defaultValue: String) = withContext(Dispatchers.IO) {
        // Yields an empty string, not defaultValue, while the store is not set up.
        BillingPrefs.prefs?.getString(key, defaultValue) ?: ""
    }

    suspend fun putBillingString(key: String, value: String) = withContext(Dispatchers.IO) {
        BillingPrefs.putString(key, value)
    }
}
