/*
 * Builds the log text only when invoked: screenId "home" gives "screen=home onAdsRewarded".
 */
package com.google.ik_sdk.ads3

/**
 * Lazy log text for an earned reward, built only when invoked.
 */
internal class AdsRewardedLogMessage(private val screenId: String) : Function0<String> {
    override fun invoke() = "screen=$screenId onAdsRewarded"
}
