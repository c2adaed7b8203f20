/*
 * Loads and shows FairBid banners for the SDK's banner pool. A load waits for FairBid to start,
 * picks the unit, and builds a BannerView on the main thread. The view's listener feeds load and
 * error answers into an AdResultHandler, and the handler then settles the result under keySdk. A
 * show hands this controller and the widget to CachedBannerShower on the main thread. getCachedAd
 * and the public showLoadedAd expose the pool and the on-screen steps.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerNetworkController
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.loader.unitToLoad
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * FairBid's banner (BannerController's FairBid controller): once FairBid has started, loads a
 * placement's adaptive BannerView into the pool, and shows it in a screen's widget ad view
 * (CachedBannerShower).
 */
class BannerCacheHost : BannerNetworkController(AdNetwork.AD_FAIR_BID) {

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        log("loadCoreAd pre start")
        // If awaitInit is false, the load fails with NETWORK_NOT_INITIALIZED before any unit is
        // picked or any view is built.
        if (!FairBidHelper.awaitInit()) {
            adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            log("loadCoreAd ${IKSdkErrorCode.NETWORK_NOT_INITIALIZED.message}")
            return
        }
        // A null unit id ends the load here without touching FairBid.
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        val result = AdResultHandler(logTag, adUnitDto, adResultCallback)
        withContext(Dispatchers.Main) {
            val bannerView = BannerView(context, adUnitId)
            // The listener is attached before AdaptiveBannerLoader starts the load, so any answer
            // reaches the result handler.
            bannerView.bannerListener = object : BannerListener {
                // A loaded placement becomes a pooled ad carrying this load's priority and view,
                // handed to the result handler under keySdk.
                override fun onLoad(placementId: String) =
                    result.onAdLoaded(this@BannerCacheHost, scope, createLoadedAd(adPriority, bannerView, adUnitDto), keySdk, null)

                // A null FairBid error message becomes an empty string and is paired with the
                // generic LOAD_ADS_ERROR code.
                override fun onError(placementId: String, error: BannerError) =
                    result.onAdLoadFail(this@BannerCacheHost, IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR.code, error.errorMessage.orEmpty()), keySdk)

                // Show, click and request-start events are ignored here. The show is reported
                // instead by the public showLoadedAd through onNetworkShowed.
                override fun onShow(placementId: String, impressionData: ImpressionData) {}

                override fun onClick(placementId: String) {}

                override fun onRequestStart(placementId: String, requestId: String) {}
            }
            AdaptiveBannerLoader(bannerView).load()
        }
        result.handle(this, keySdk)
    }

    /** Shows the best loaded banner of the pool in the banner view (CachedBannerShower). */
    override fun showLoadedAd(
        scope: CoroutineScope, screen: String, bannerView: IKWidgetAdViewCore, eventListener: AdEventListener,
        callback: AdShowCallback2
    ) {
        // The shower runs on the main thread because it works with the widget view, and it is
        // given an empty unit id.
        scope.launch(Dispatchers.Main) {
            CachedBannerShower(this@BannerCacheHost, eventListener, "", screen, bannerView, callback).show()
        }
    }

    /**
     * Exposes the base controller's takeLoadedAd with an age limit in hours, so callers outside
     * the class can take a pooled banner.
     */
    suspend fun getCachedAd(expireHours: Int): IKSdkBaseLoadedAd? = takeLoadedAd(expireHours)

    /** Puts the loaded banner in the screen's ad view. */
    fun showLoadedAd(
        ad: IKSdkBaseLoadedAd, adListener: AdEventListener, adUnitId: String, placement: String,
        widgetView: IKWidgetAdViewCore, failListener: AdShowCallback2
    ) {
        // The widget is given the ad first. The show callback then hears success, and the event
        // listener gets the network, placement, unit id, and the ad's show priority and uuid.
        widgetView.handleAdShowed(ad)
        failListener.onAdShowed(ad)
        adListener.onNetworkShowed(adNetworkName(), placement, adUnitId, ad.showPriority, ad.uuid)
    }
}
