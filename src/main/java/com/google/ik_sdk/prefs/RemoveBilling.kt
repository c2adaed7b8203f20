/*
 * Deletes a billing-store key; does nothing while the store is unset.
 */
package com.google.ik_sdk.prefs

suspend fun RemoveBilling(key: String) {
    BillingPrefs.remove(key)
}
