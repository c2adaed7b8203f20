/*
 * Adapts a load listener to the interstitial callback. On success it stores the payload, revenue
 * and network name on the interstitial before calling onAdLoaded, so showInterstitial later finds
 * fullScreenAd set. Failures pass straight through.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd

internal class InterstitialLoadCallbackAdapter(
    private val callback: DortaLorAdInterstitialLoadCallback,
    private val ad: DortaLorInterstitialAd
): AdShowListener
{
    override fun onAdReady(fullScreenAd: AdPayload) {
        ad.fullScreenAd = fullScreenAd
        ad.revenue = fullScreenAd.adRevenue
        ad.networkName = fullScreenAd.networkName
        callback.onAdLoaded(ad)
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
        callback.onAdFailedToLoad(error)
    }
}
