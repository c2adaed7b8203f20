/*
 * SDK AdListener that reports load failures to a callback and forwards impressions and clicks to a
 * loaded-ad model. Both refs are typed Any? and cast where used, so a value of another type throws
 * ClassCastException there.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.callback.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

class CoreBannerAdListener(
    private val strategy: AdLoader2,
    private val adCallbackRef: Ref.ObjectRef<Any?>,
    private val adRef: Ref.ObjectRef<Any?>
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        strategy.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        (adCallbackRef.element as AdLoadCallback2?)?.onAdFailed(IKAdError(loadAdError.code, loadAdError.message))
        adCallbackRef.element = null
    }

    override fun onAdLoaded() {
        // Only logs; no callback is invoked and adCallbackRef keeps its value.
        strategy.logMessage("loadCoreAd onAdLoaded")
    }

    override fun onAdOpened() { /* no-op */ }

    override fun onAdClosed() { /* no-op */ }

    override fun onAdImpression() {
        strategy.logMessage("loadCoreAd onAdImpression")
        (adRef.element as IKSdkBaseLoadedAd?)?.listener?.onAdImpression(strategy.adNetworkName())
    }

    override fun onAdClicked() {
        strategy.logMessage("loadCoreAd onAdClicked")
        (adRef.element as IKSdkBaseLoadedAd?)?.listener?.onAdClicked(strategy.adNetworkName())
    }
}
