/*
 * Builds exactly the same show-timeout log line as ShowTimeoutMessage.
 */
package com.google.ik_sdk.ads3

class ShowTimeoutMessageCopy(private val screenName: String) : () -> String {
    override fun invoke() = "screen=$screenName onAdsShowTimeout"
}
