/*
 * Builds, when invoked, the AdKeyBuilder text for a dismissed-ad message.
 */
package com.google.ik_sdk.load

class AdDismissedMessage(private val message: String) : () -> String {
    override fun invoke(): String =
        util.AdKeyBuilder.build(message, ", onAdDismissed")
}
