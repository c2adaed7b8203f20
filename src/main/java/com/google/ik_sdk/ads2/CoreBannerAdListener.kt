package com.google.ik_sdk.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.callback.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * Only a failure reaches adCallbackRef here. onAdLoaded logs and leaves the callback in place.
 */
class CoreBannerAdListener(
    private val strategy: AdLoaderState,
    private val adCallbackRef: Ref.ObjectRef<AdLoadCallback2<NativeAd>?>,
    private val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        strategy.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        adCallbackRef.element?.onAdFailed(IKAdError(loadAdError))
        adCallbackRef.element = null
    }

    override fun onAdLoaded() {
        strategy.logMessage("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() { /* no-op */ }

    override fun onAdClosed() { /* no-op */ }

    /**
     * Impressions and clicks go to the stored ad's listener. Nothing is sent until adRef holds a
     * loaded ad.
     */
    override fun onAdImpression() {
        strategy.logMessage("loadCoreAd onAdImpression")
        adRef.element?.listener?.onAdImpression(strategy.placementId)
    }

    override fun onAdClicked() {
        strategy.logMessage("loadCoreAd onAdClicked")
        adRef.element?.listener?.onAdClicked(strategy.placementId)
    }
}
