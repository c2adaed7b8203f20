/*
 * Builds a log line on demand for a show, such as "screen=home onAdsShowed".
 */
package com.google.ik_sdk.ads3

class AdsShowedMessage(private val screenName: String) : () -> String {
    override fun invoke() = "screen=$screenName onAdsShowed"
}
