/*
 * Passes Google Mobile Ads banner events on to the SDK. The load result goes to the load callback
 * kept in a shared Ref, and that Ref is cleared after onAdLoaded or onAdFailedToLoad. Clicks and
 * impressions go to the listener of the loaded ad in a second shared Ref, and are dropped while
 * that holder or its listener is null.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.callback.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlin.jvm.internal.Ref

/**
 * AdListener for a banner that forwards load results to the pending load callback
 * and clicks and impressions to the loaded ad's listener.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
internal class BannerAdListener(
    private val owner: AdSizeProviderBase,
    private val loadCallbackHolder: Ref.ObjectRef<AdLoadCallback2?>,
    private val adView: AdView,
    private val loadedAdHolder: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
) : AdListener() {

    override fun onAdClicked() {
        owner.log("loadCoreAd onAdClicked")
        loadedAdHolder.element?.listener?.onAdClicked(owner.wrapper)
    }

    override fun onAdClosed() {}

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        owner.logError("loadCoreAd onAdFailedToLoad, $loadAdError")
        loadCallbackHolder.element?.onAdFailed(IKAdError(loadAdError.code, loadAdError.message))
        // Clearing the holder means only the first load outcome reaches the callback; any later
        // outcome finds null and is ignored.
        loadCallbackHolder.element = null
    }

    override fun onAdImpression() {
        owner.log("loadCoreAd onAdImpression")
        loadedAdHolder.element?.listener?.onAdImpression(owner.wrapper)
    }

    override fun onAdLoaded() {
        owner.log("loadCoreAd onAdLoaded")
        // The AdView itself is passed as the untyped result, so the receiver must cast it back.
        loadCallbackHolder.element?.onAdReady(adView)
        loadCallbackHolder.element = null
    }

    override fun onAdOpened() {}
}
