/*
 * Builds a log line for a show timeout, such as "screen=home onAdsShowTimeout".
 */
package com.google.ik_sdk.ads3

class ShowTimeoutMessage(private val screenName: String) : () -> String {
    override fun invoke() = "screen=$screenName onAdsShowTimeout"
}
