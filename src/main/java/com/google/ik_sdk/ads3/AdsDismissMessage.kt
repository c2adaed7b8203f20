/*
 * Builds a log line on demand for a dismiss, such as "screen=home onAdsDismiss".
 */
package com.google.ik_sdk.ads3

class AdsDismissMessage(private val screenName: String) : () -> String {
    override fun invoke() = "screen=$screenName onAdsDismiss"
}
