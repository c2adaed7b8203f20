/*
 * Supplies the fixed log line for an ad show timeout.
 */
package com.google.ik_sdk.util

internal object ShowTimeoutLog : () -> String {

    override fun invoke(): String {
        return "onAdsShowTimeout"
    }
}
