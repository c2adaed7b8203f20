package com.google.ik_sdk.prefs

// Yields false, not defaultValue, while the store is not set up.
suspend fun ReadBillingBoolean(key: String, defaultValue: Boolean): Boolean {
    // A stored true yields true; a missing key yields defaultValue.
    return BillingPrefs.prefs?.getBoolean(key, defaultValue) == true
}
