/*
 * Relays one banner view's ad events to two places. A load result goes once to the callback held
 * in the shared reference, and clicks and impressions go to the event listener. Each report
 * carries the network name, ad unit, placement and the shared string. Both references are read
 * when the event fires, so the listener sees any change made to them after it was attached.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref

class BannerLoadListener(
    private val logger : AdFactoryImpl,
    private val loadedAdRef: Ref.ObjectRef<AdLoadCallback2?>,
    private val adView: AdManagerAdView,
    private val eventReporter: AdEventListener,
    private val adUnitId: String,
    private val placementId: String,
    private val callbackRef: Ref.ObjectRef<String>
) : AdListener() {

    override fun onAdClicked() {
        logger.logMessage("loadCoreAd onAdClicked")
        eventReporter.onNetworkEvent(logger.adNetworkName(), adUnitId, placementId, callbackRef.element)
    }

    /**
     * The callback is cleared after it is called, so a later load event finds null and does
     * nothing.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        logger.logMessage("loadCoreAd onAdFailedToLoad, $loadAdError")
        loadedAdRef.element?.onAdFailed(IKAdError(loadAdError))
        loadedAdRef.element = null
    }

    override fun onAdImpression() {
        logger.logMessage("loadCoreAd onAdImpression")
        eventReporter.onNetworkDismiss(logger.adNetworkName(), adUnitId, placementId, callbackRef.element)
    }

    /**
     * The view itself is passed back as the ready ad, and the callback is then cleared as on
     * failure.
     */
    override fun onAdLoaded() {
        logger.logMessage("loadCoreAd onAdLoaded")
        loadedAdRef.element?.onAdReady(adView)
        loadedAdRef.element = null
    }

    override fun onAdOpened() {

    }

    override fun onAdClosed() {

    }
}
