/*
 * Forwards one banner AdView's load and interaction events to the loader's log, the event tracker
 * and the caller's callbacks. Load results go to the AdLoadCallback2 stored in a shared Ref, which
 * is cleared after the first result so that each load notifies it at most once.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

class BannerAdListener2(
    private val loader: ServiceImpl,
    private val callbackHolder: Ref.ObjectRef<AdLoadCallback2?>,
    private val adView: AdView,
    private val tracker: AdEventListener,
    private val adUnitId: String,
    private val placement: String,
    private val adUuidHolder: Ref.ObjectRef<String?>,
    private val clickListener: AdShowCallback2?
) : AdListener() {
    override fun onAdClicked() {
        loader.log("loadCoreAd onAdClicked")
        // The uuid holder may still be null before an ad has been shown, and an empty string is
        // sent in that case.
        tracker.onNetworkEvent(loader.adNetworkName(), adUnitId, placement, adUuidHolder.element.orEmpty())
        clickListener?.onAdClick()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        ServiceImpl.logFailure(loader, "loadCoreAd onAdFailedToLoad, $loadAdError")
        val callback = callbackHolder.element
        callback?.onAdFailed(IKAdError(loadAdError))
        // Clearing the holder after the failure is reported means a later success or failure on
        // the same view finds no callback.
        callbackHolder.element = null
    }

    override fun onAdImpression() {
        loader.log("loadCoreAd onAdImpression")
        tracker.onNetworkDismiss(loader.adNetworkName(), adUnitId, placement, adUuidHolder.element.orEmpty())
    }

    override fun onAdLoaded() {
        loader.log("loadCoreAd onAdLoaded")
        val callback = callbackHolder.element
        callback?.onAdReady(adView)
        callbackHolder.element = null
    }

    override fun onAdClosed() {
    }

    override fun onAdOpened() {
    }
}
