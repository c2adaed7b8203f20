/*
 * Builds "<value>, onAdDismissed" on invoke; AdErrorCallback passes the screen as the value.
 */
package com.google.ik_sdk.ad2

class DismissLog(
    private val adNetworkName: String,
) : Function0<String> {
    override fun invoke(): String {
        return "$adNetworkName, onAdDismissed"
    }
}
