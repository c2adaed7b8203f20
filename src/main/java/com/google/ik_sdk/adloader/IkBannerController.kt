/*
 * Loads and shows the in-house network's banners. loadCoreAd builds a DortaLorAdView on the main
 * thread, points its listener at a BannerLoadCallback and starts the load. A Ref slot shared by
 * that callback and the view's click and impression handlers carries the loaded-ad wrapper between
 * them. Shows take an ad from the pool, either through showLoadedAd or through getCachedAd
 * followed by showCachedAd. From then on, the ad's events go to a BannerAdEventListener.
 */
package com.google.ik_sdk.adloader

import android.content.Context
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerNetworkController
import com.google.ik_sdk.loader.unitToLoad
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The in-house network's banner (BannerController's IK controller): loads a unit's DortaLorAdView
 * into the pool, its outcome heard by BannerLoadCallback; the loaded view is shown from the pool
 * (showAdFromCache), its clicks and impressions then reach BannerAdEventListener.
 */
class IkBannerController : BannerNetworkController(AdNetwork.AD_IK) {

    /**
     * The load's outcome reaches adResultCallback only through BannerLoadCallback; this method
     * returns once loadAd has been called and does not wait for the answer.
     */
    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        log("loadCoreAd pre start")
        // A null from unitToLoad ends the load here, before any view is made.
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        // Taken before the switch to the main thread, so the measured load time includes that
        // dispatch.
        val startTime = System.currentTimeMillis()
        // Empty at first and handed to BannerLoadCallback. While it holds no IKSdkBaseLoadedAd,
        // the click and impression handlers below do nothing.
        val loadedAd = Ref.ObjectRef<Any?>()
        // The view is created, wired and loaded on the main thread.
        withContext(Dispatchers.Main) {
            val adView = DortaLorAdView(context)
            val loadCallback = BannerLoadCallback(
                AtomicBoolean(false), loadedAd, this@IkBannerController, adPriority, adView, adUnitDto,
                adResultCallback, startTime, adUnitId, keySdk
            )
            adView.adUnitId = adUnitId
            // Set before loadAd so the load's answer has a receiver; opened and closed events are
            // ignored.
            adView.adListener = object : DortaLorAdListener {
                override fun onAdLoaded() = loadCallback.onAdReady(adView)

                override fun onAdFailedToLoad(adError: DortaLorAdError) =
                    loadCallback.onAdFailed(IKAdError(adError.code, adError.message))

                override fun onAdOpened() {}

                // Reports go to whatever listener the wrapper holds at click time, which
                // showCachedAd replaces when the banner is shown.
                override fun onAdClicked() {
                    (loadedAd.element as IKSdkBaseLoadedAd?)?.listener?.onAdClicked(adNetworkName())
                }

                override fun onAdClosed() {}

                override fun onAdImpression(adImpression: String) {
                    (loadedAd.element as IKSdkBaseLoadedAd?)?.listener?.onAdImpression(adNetworkName())
                }
            }
            adView.loadAd()
        }
    }

    /** Shows the best loaded banner of the pool in the banner view (showAdFromCache). */
    override fun showLoadedAd(
        scope: CoroutineScope, screen: String, bannerView: IKWidgetAdViewCore, eventListener: AdEventListener,
        callback: AdShowCallback2
    ) {
        // The pool lookup and the view work both run on the main thread.
        scope.launch(Dispatchers.Main) {
            showAdFromCache(eventListener, screen, "", bannerView, callback)
        }
    }

    /**
     * Returns whatever takeLoadedAd yields for this age limit, including null.
     */
    suspend fun getCachedAd(expireHours: Int): IKSdkBaseLoadedAd? = takeLoadedAd(expireHours)

    /** Puts the loaded banner in the screen's ad view; its clicks and impressions then reach eventListener. */
    fun showCachedAd(
        ad: IKSdkBaseLoadedAd, eventListener: AdEventListener, placement: String, adUnitId: String,
        widget: IKWidgetAdViewCore, callback: AdShowCallback2
    ) {
        // Assigned first, so the wrapper's clicks and impressions reach eventListener as soon as
        // the widget shows the ad.
        ad.listener = BannerAdEventListener(eventListener, this, placement, adUnitId, ad)
        widget.handleAdShowed(ad)
        callback.onAdShowed(ad)
        // The unit id is passed in the slot that other show paths use for a script name.
        eventListener.onNetworkShowed(adNetworkName(), placement, adUnitId, ad.showPriority, ad.uuid)
    }

    /** Tracks a unit's load (the time it took and its priority): the loaders' trackLoadSuccess. */
    fun trackAdLoad(startTime: Long, priority: Int, adUnitId: String, scriptName: String, adUUID: String) =
        trackLoadSuccess(startTime, priority, adUnitId, scriptName, adUUID)
}
