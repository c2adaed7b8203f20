/*
 * Log text marking that a show failed on this screen and the custom fallback starts.
 */
package com.google.ik_sdk.ad2

class ShowCustomFailedLog(
    private val screen: String,
) : Function0<String> {
    override fun invoke(): String {
        return "$screen, onAdShowFailed start showCustom"
    }
}
