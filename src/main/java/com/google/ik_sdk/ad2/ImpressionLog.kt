/*
 * Builds "<value>, onAdImpression" on invoke; AdErrorCallback passes the screen.
 */
package com.google.ik_sdk.ad2

class ImpressionLog(
    private val adNetworkName: String,
) : Function0<String> {
    override fun invoke(): String {
        return "$adNetworkName, onAdImpression"
    }
}
