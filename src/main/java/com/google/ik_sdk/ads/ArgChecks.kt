/*
 * Holds a check that does nothing in its body; only the non-null parameter types reject null
 * values, and the key arguments go unused.
 */
package com.google.ik_sdk.ads

object ArgChecks {

    fun checkPairs(
        adNetworkName: String,
        @Suppress("UNUSED_PARAMETER") adNetworkNameKey: String,
        screen: String,
        @Suppress("UNUSED_PARAMETER") screenKey: String,
        scriptName: String,
        @Suppress("UNUSED_PARAMETER") scriptNameKey: String,
        adUUID: String,
        @Suppress("UNUSED_PARAMETER") adUUIDKey: String,
    ) {
        // The non-null parameter types reject null values.
    }
}
