/*
 * Builds a rewarded-event log line on demand for the given screen.
 */
package com.google.ik_sdk.ads3

internal class ScreenRewardedLogger(private val screen: String) : () -> String {
    override fun invoke(): String = "screen=$screen onAdsRewarded"
}
