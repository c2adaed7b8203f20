/*
 * Builds the log text for a screen whose ad show timed out, as screen=id onAdsShowTimeout.
 */
package com.google.ik_sdk.ads3


class OnAdsShowTimeoutLog(private val screenId: String) : Function0<String> {
    override fun invoke(): String = buildString {
        append("screen=")
        append(screenId)
        append(" onAdsShowTimeout")
    }
}
