/*
 * Adapts a ShowInterstitialCallback into a function that reports a show timeout when invoked.
 */
package com.google.ik_sdk.ads3

internal class AdsShowTimeoutCallback(
    private val nativeOnShow: ShowInterstitialCallback
) : () -> Unit {
    override fun invoke() {
        nativeOnShow.onAdsShowTimeout()
    }
}
