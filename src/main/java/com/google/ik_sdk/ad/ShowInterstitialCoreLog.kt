/*
 * Constant message logged after runningShowFirstAd starts the interstitial show.
 */
package com.google.ik_sdk.ad

internal object ShowInterstitialCoreLog : () -> Any {
    override fun invoke(): Any {
        return "showInterstitialAdCore run"
    }
}
