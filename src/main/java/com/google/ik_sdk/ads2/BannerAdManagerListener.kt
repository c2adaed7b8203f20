/*
 * SDK AdListener for an Ad Manager banner. It turns load success or failure into a single
 * AdLoadCallback2 call, since the callback ref is nulled after the first one. It forwards
 * impressions and clicks to the listener on the loaded-ad model held in svModelRef.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.callback.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

class BannerAdManagerListener(
    private val strategy: BannerSizeStrategy,
    private val adCallbackRef: Ref.ObjectRef<AdLoadCallback2?>,
    private val adView: AdManagerAdView,
    private val svModelRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        strategy.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        adCallbackRef.element?.onAdFailed(IKAdError(loadAdError))
        adCallbackRef.element = null
    }

    override fun onAdLoaded() {
        strategy.logMessage("loadCoreAd onAdLoaded")
        // Hands the view itself to onAdReady, which is expected to build the model that later
        // impressions and clicks read.
        adCallbackRef.element?.onAdReady(adView)
        adCallbackRef.element = null
    }

    override fun onAdOpened() { /* no-op */ }

    override fun onAdClosed() { /* no-op */ }

    override fun onAdImpression() {
        strategy.logMessage("loadCoreAd onAdImpression")
        // Impressions and clicks are dropped while svModelRef is empty or its model has no
        // listener.
        svModelRef.element?.listener?.onAdImpression(strategy.adNetworkName())
    }

    override fun onAdClicked() {
        strategy.logMessage("loadCoreAd onAdClicked")
        svModelRef.element?.listener?.onAdClicked(strategy.adNetworkName())
    }
}
