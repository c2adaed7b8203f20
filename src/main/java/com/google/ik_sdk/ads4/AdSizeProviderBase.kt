/*
 * Loading builds an AdResultHandler and a BannerLoadCallback in Ref holders, gives them to a
 * BannerAdListener on a new main-thread AdView, and calls the handler's handle after the request
 * is sent. Showing reads the AdView back out of the IKSdkBaseLoadedAd, attaches an
 * AdTrackingListener, puts the view in the widget, and reports success to the show callback and
 * the tracker. Subclasses change the size only by overriding resolveAdSize.
 */
package com.google.ik_sdk.ads4

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadCallback2
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerNetworkController
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.loader.unitToLoad
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdSizeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AdMob's banner (BannerController's AdMob controller): loads a unit's AdView of the size
 * resolveAdSize gives into the pool, and shows it in a screen's widget ad view
 * (showCachedBannerAd). BannerSizeResolver sizes the inline banner from the widget's config.
 */
open class AdSizeProviderBase : BannerNetworkController(AdNetwork.AD_MOB) {

    /** What the banner's own events are reported under: the network's name. */
    val wrapper: String
        get() = adNetworkName()

    /** The banner's size: the standard banner. */
    open suspend fun resolveAdSize(context: Context, viewSize: IKSdkViewSize?, widgetKey: String?): AdSize = AdSize.BANNER

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        log("loadCoreAd pre start")
        // A null id from unitToLoad, which is also handed the callback, ends the load before any
        // view is made.
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        log("loadCoreAd start")
        // The size is resolved before the switch to main, with keySdk passed as the widget key;
        // the base returns AdSize.BANNER whatever it is given.
        val adSize = resolveAdSize(context, adViewSize, keySdk)
        // Ref holders let the handler, the load callback and the loaded ad be shared with the
        // listener objects that are created later on the main thread.
        val result = Ref.ObjectRef<AdResultHandler?>()
        result.element = AdResultHandler(logTag, adUnitDto, adResultCallback)
        val loadedAd = Ref.ObjectRef<IKSdkBaseLoadedAd?>()
        val loadCallback = Ref.ObjectRef<AdLoadCallback2?>()
        loadCallback.element = BannerLoadCallback(loadedAd, this, adPriority, adUnitDto, result, scope, keySdk, IKAdSizeDto())
        // An AdView has to be created and loaded on the main thread; withContext returns once
        // loadAd has been called, not when the ad arrives.
        withContext(Dispatchers.Main) {
            val adView = AdView(context)
            adView.setAdSize(adSize)
            adView.setAdUnitId(adUnitId)
            // The listener is set before loadAd, so it is in place for every load event.
            adView.setAdListener(BannerAdListener(this@AdSizeProviderBase, loadCallback, adView, loadedAd))
            adView.loadAd(AdRequest.Builder().build())
        }
        result.element?.handle(this, keySdk)
    }

    /** Shows the best loaded banner of the pool in the banner view (showCachedBannerAd). */
    override fun showLoadedAd(
        scope: CoroutineScope, screen: String, bannerView: IKWidgetAdViewCore, eventListener: AdEventListener,
        callback: AdShowCallback2
    ) {
        // Returns at once; the show runs later in a main-thread coroutine of the caller's scope,
        // so cancelling that scope can stop it.
        scope.launch(Dispatchers.Main) {
            showCachedBannerAd(eventListener, "", screen, bannerView, callback)
        }
    }

    /** The pool's best banner, taken out of it (takeLoadedAd). */
    suspend fun loadAd(expireHours: Int): IKSdkBaseLoadedAd? = takeLoadedAd(expireHours)

    /** Puts the loaded banner in the screen's ad view; its clicks and impressions then reach tracker. */
    fun showLoadedAd(
        ad: IKSdkBaseLoadedAd, tracker: AdEventListener, adUnitId: String, placement: String,
        parentLayout: IKWidgetAdViewCore, showFailListener: AdShowCallback2
    ) {
        // A null view means only the failure is reported, with no listener, widget or tracker call
        // after it; an object that is not an AdView would throw at the cast.
        val adView = ad.loadedAd as AdView?
        if (adView == null) {
            showFailListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // Assigning replaces any earlier listener, so only this show's tracking listener receives
        // the ad's events.
        ad.listener = AdTrackingListener(tracker, this, adUnitId, placement, ad)
        log("showAd start show $placement")
        // Success is reported in three steps, in order: the widget displays the ad, the show
        // callback gets onAdShowed, then the tracker records the network show with the ad's
        // priority and uuid.
        parentLayout.handleAdShowed(ad)
        showFailListener.onAdShowed(ad)
        tracker.onNetworkShowed(adNetworkName(), placement, adUnitId, ad.showPriority, ad.uuid)
    }
}
