/*
 * Loads MAX banners as MaxAdViews into the banner pool and attaches one to a screen's widget when
 * shown. loadAd defers to a launched job while MAX has not started, and otherwise runs the base
 * load directly. loadCoreAd builds the view on the main thread and feeds its listener events into
 * an ApplovinLoadCallback, which shares the result and loadedAd holders. Showing runs
 * MaxWidgetAdapter_ShowAdJob on the main dispatcher. showAdWithAdObject moves the pooled view into
 * the widget and reports the show.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.loader.unitToLoad
import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerNetworkController
import com.google.ik_sdk.loader.AdResultHandler
import com.google.ik_sdk.util.AdsUtils.launchBlock
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * AppLovin MAX's banner (PlaygapAdCreatorLambda; BannerController's MAX controller, which names it
 * MaxBannerController): loads a unit's MaxAdView into the pool and shows it in a screen's widget ad
 * view. A unit asked before MAX has started fails with NETWORK_NOT_INITIALIZED.
 */
class MaxWidgetAdapter : BannerNetworkController(AdNetwork.AD_MAX), MaxBannerShow {
    /**
     * Example: a network name N gives the key "banner_N".
     */
    override fun getAdKey(): String = "banner_" + adNetworkName()

    override fun getAdType(): String = "banner"

    override fun loadAd(
        coroutineScope: CoroutineScope, context: Context, adapterDto: IKAdapterDto, loadAdListener: AdLoadListener
    ) {
        // Before MAX has reported its start, the load waits for it (loadAdJob).
        if (!AppLovinHelper.initialized) {
            launchBlock(coroutineScope) { loadAdJob(coroutineScope, context, adapterDto, loadAdListener) }
        } else {
            // MAX has already started, so the base class's load runs right away on the caller's
            // thread.
            super.loadAd(coroutineScope, context, adapterDto, loadAdListener)
        }
    }

    /**
     * Exposes super.loadAd, which the override above otherwise hides from other callers.
     */
    fun callSuperLoadAd(scope: CoroutineScope, context: Context, adsInfoData: IKAdapterDto, callback: AdLoadListener) =
        super.loadAd(scope, context, adsInfoData, callback)

    override suspend fun loadCoreAd(
        scope: CoroutineScope, context: Context, adUnitDto: IKAdUnitDto, keySdk: String, typeAds: String,
        adPriority: Int, adViewSize: IKSdkViewSize, enableTimeOut: Boolean, adResultCallback: AdLoadCallback
    ) {
        logMessage("loadCoreAd pre start")
        // The served SDK cannot build an ad view before MAX has started: the load ends here.
        if (!AppLovinHelper.initialized) {
            adResultCallback.onAdError(logTag, IKAdError(IKSdkErrorCode.NETWORK_NOT_INITIALIZED))
            return
        }
        // A null from unitToLoad ends the load before any MaxAdView is built.
        val adUnitId = unitToLoad(adUnitDto, adResultCallback) ?: return
        logMessage("loadCoreAd start")
        val result = Ref.ObjectRef<Any?>()
        result.element = AdResultHandler(logTag, adUnitDto, adResultCallback)
        val loadedAd = Ref.ObjectRef<Any?>()
        // Created before the main-thread block so the view listener can capture it.
        val loadCallback = ApplovinLoadCallback(loadedAd, this, adPriority, adUnitDto, result, scope, keySdk)
        withContext(Dispatchers.Main) {
            val adView = MaxAdView(adUnitId, context)
            adView.setListener(object : MaxBannerViewListener() {
                // The view itself, not MAX's ad, is what is handed on, so the pooled object is the
                // MaxAdView.
                override fun onAdLoaded(maxAd: MaxAd) = loadCallback.onAdReady(adView)

                override fun onAdLoadFailed(adUnit: String, error: MaxError) = loadCallback.onAdFailed(IKAdError(error))

                // Safe calls drop any click that arrives before a loaded-ad object with a listener
                // sits in the holder.
                override fun onAdClicked(maxAd: MaxAd) {
                    (loadedAd.element as IKSdkBaseLoadedAd?)?.listener?.onAdClicked(adNetworkName())
                }
            })
            adView.loadAd()
        }
        (result.element as AdResultHandler?)?.handle(this, keySdk)
    }

    /** Shows the best loaded banner of the pool in the banner view (MaxWidgetAdapter_ShowAdJob). */
    override fun showLoadedAd(
        scope: CoroutineScope, screen: String, bannerView: IKWidgetAdViewCore, eventListener: AdEventListener,
        callback: AdShowCallback2
    ) {
        // Runs on the main dispatcher because the job touches views. The call returns without
        // waiting for the job.
        scope.launch(Dispatchers.Main) {
            MaxWidgetAdapter_ShowAdJob(this@MaxWidgetAdapter, eventListener, "", screen, bannerView, callback).run()
        }
    }

    /** Puts the loaded banner in the screen's ad view; its clicks then reach the event listener. */
    override fun showAdWithAdObject(
        loadedAd: IKSdkBaseLoadedAd, callback: AdEventListener, adUnitId: String, screen: String,
        adView: IKWidgetAdViewCore, showListener: AdShowCallback2
    ) {
        // A loaded ad whose loadedAd is null ends the show with NOT_VALID_ADS_TO_SHOW, before any
        // view work.
        val maxAdView = loadedAd.loadedAd as MaxAdView? ?: return showListener.onAdShowFail(
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
        // Set before the view is attached, so clicks on the shown banner reach callback.
        loadedAd.listener = MaxWidgetAdapter_AdListener(callback, this, adUnitId, screen, loadedAd)
        logMessage("showAdWithAdObject start show $screen")
        (maxAdView.parent as? ViewGroup)?.removeView(maxAdView)
        // Clears the widget before the new view goes in, so only this banner fills its layout.
        adView.reset()
        adView.getAdViewLayout().addView(maxAdView)
        // The show listener is told first, then the event listener gets onNetworkShowed with the
        // ad's show priority.
        showListener.onAdShowed(loadedAd)
        callback.onNetworkShowed(adNetworkName(), screen, adUnitId, loadedAd.showPriority, loadedAd.uuid)
    }
}
