/*
 * Stores a billing flag; silently skipped while the billing store is unset.
 */
package com.google.ik_sdk.prefs

suspend fun WriteBillingBoolean(key: String, value: Boolean) {
    BillingPrefs.putBoolean(key, value)
}
