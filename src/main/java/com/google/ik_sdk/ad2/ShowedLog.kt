/*
 * Log text recording that an ad was shown on the given screen.
 */
package com.google.ik_sdk.ad2

class ShowedLog(
    private val screen: String,
) : Function0<String> {
    override fun invoke(): String {
        return "$screen, onAdShowed"
    }
}
