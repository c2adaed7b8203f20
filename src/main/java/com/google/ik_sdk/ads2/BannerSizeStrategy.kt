/*
 * loadCoreAd resolves the unit and the size, then builds an AdManagerAdView on the main thread. It
 * wires BannerAdManagerListener and BannerAdLoadCallback to the view through shared Refs: the
 * result handler, the loaded-ad slot and the callback itself. It then starts the load with
 * AdViewLoadCoroutine and finally calls handle on the handler. Showing is separate: showLoadedAd
 * launches ShowAdManagerCache, which picks a pooled ad. showAdWithAdObject then moves that view
 * into the widget and reports the show.
 */
package com.google.ik_sdk.ads2

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadCallback2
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Google Ad Manager's banner (BannerController's manager controller): loads a unit's
 * AdManagerAdView of the size getAdSize gives into the pool, and shows it in a screen's widget ad
 * view. A subclass (BannerInlineSizeProvider) sizes the banner from the widget's config.
 */
open class BannerSizeStrategy : BannerNetworkController(AdNetwork.AD_MANAGER) {

    /**
     * bannerType feeds both getAdKey and getAdType, so a subclass that overrides it changes both:
     * "banner" gives the key "banner_" followed by adNetworkName().
     */
    open val bannerType: String = "banner"

    override fun getAdKey(): String = bannerType + "_" + adNetworkName()

    override fun getAdType(): String = bannerType

    /** The banner's size: the standard banner. */
    open suspend fun getAdSize(activity: Context, containerSize: IKSdkViewSize?, idAdUnit: String): AdSize? =
        AdSize.BANNER

    /** Wraps a loaded banner view for the pool. */
    fun onAdViewLoaded(position: Int, adView: AdManagerAdView, adUnit: IKAdUnitDto): IKSdkBaseLoadedAd =
        createLoadedAd(position, adView, adUnit)

    /**
     * The request is started inside withContext, but the result is settled by the handler, whose
     * handle call runs only after that block returns.
     */
    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        logMessage("loadCoreAd start")
        // A null size from an overriding getAdSize falls back to AdSize.BANNER, so the load still
        // goes ahead.
        val adSize = getAdSize(context, adViewSize, adUnitId) ?: AdSize.BANNER
        // The handler, the loaded ad and the load callback are held in Refs so that
        // BannerAdLoadCallback and BannerAdManagerListener, which receive the same Ref objects,
        // read and fill one shared slot each.
        val result = Ref.ObjectRef<AdResultHandler?>()
        result.element = AdResultHandler(logTag, adUnitDto, adResultCallback)
        val loadedAd = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val loadCallback = Ref.ObjectRef<AdLoadCallback2?>()
        loadCallback.element = BannerAdLoadCallback(loadedAd, this, adPriority, adUnitDto, result, scope, keySdk, null)
        // The view is created, configured and loaded on the main thread, since Android views
        // belong to the UI thread.
        withContext(Dispatchers.Main) {
            val adView = AdManagerAdView(context)
            adView.setAdSize(adSize)
            adView.setAdUnitId(adUnitId)
            // The listener is attached before the load starts, so the view's first load events
            // already reach it.
            adView.setAdListener(BannerAdManagerListener(this@BannerSizeStrategy, loadCallback, adView, loadedAd))
            AdViewLoadCoroutine(adView, AdManagerAdRequest.Builder().build()).run()
        }
        result.element?.handle(this, keySdk)
    }

    /** Shows the best loaded banner of the pool in the banner view (ShowAdManagerCache). */
    override fun showLoadedAd(
        scope: CoroutineScope, screen: String, bannerView: IKWidgetAdViewCore, eventListener: AdEventListener,
        callback: AdShowCallback2
    ) {
        scope.launch(Dispatchers.Main) {
            ShowAdManagerCache(this@BannerSizeStrategy, eventListener, "", screen, bannerView, callback)()
        }
    }

    /** Puts the loaded banner in the screen's ad view; its clicks and impressions then reach callback. */
    fun showAdWithAdObject(
        ad: IKSdkBaseLoadedAd, callback: AdEventListener, adUnitId: String, adPlacement: String,
        view: IKWidgetAdViewCore?, listener: AdShowCallback2
    ) {
        // loadedAd must be an AdManagerAdView or null. A null ad or a missing target view fails
        // the show with NOT_VALID_ADS_TO_SHOW, and nothing is attached.
        val adView = ad.loadedAd as AdManagerAdView?
        if (view == null || adView == null) {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // The event callback is set before the view is attached, so impressions or clicks that
        // fire during the show reach AdManagerAdCallback.
        ad.listener = AdManagerAdCallback(callback, this, adUnitId, adPlacement, ad)
        logMessage("showAdWithAdObject start show $adPlacement")
        (adView.parent as? ViewGroup)?.removeView(adView)
        // A view can have only one parent, so the banner is first detached from any earlier
        // container. The widget is then reset before it receives the banner.
        view.reset()
        view.getAdViewLayout().addView(adView)
        // The show callback gets the ad first; the network show is then reported with the ad's
        // priority and uuid.
        listener.onAdShowed(ad)
        callback.onNetworkShowed(adNetworkName(), adPlacement, adUnitId, ad.showPriority, ad.uuid)
    }
}
