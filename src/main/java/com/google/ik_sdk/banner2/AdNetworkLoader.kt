/*
 * Gives each network's banner loader default shows that answer NOT_VALID_ADS_TO_SHOW, so a
 * subclass overrides only the shows its network has. showLoadedAd, loadWidgetAdCompat and
 * loadAndShow only forward to loadWidgetAd or loadCoreAd, so overriding those two changes every
 * path into them. placementName drives both getAdType and getAdKey and replaces the parent's fixed
 * "banner". The companion's loadAd turns the callback-based pool load into a suspending Boolean.
 */
package com.google.ik_sdk.banner2

import android.content.Context
import app.ads.AppContextHolder
import com.google.ik_sdk.callback.AdNetworkCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.android.gms.ads.AdSize
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.j.BannerNetworkController
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * A network's banner loader: the collapsible banner's, which loads a unit's banner and shows it in
 * the widget in one step (loadAndShow), and the widget banner's, which shows a banner in a screen's
 * widget (loadWidgetAd, showAdObject); its companion gives the screen metrics that the inline
 * banner sizes are worked out from. As a banner controller it loads units into its pool as the
 * others do, and its show from the pool is its widget show (the inline hub's MAX slot, AdPayload).
 */
abstract class AdNetworkLoader(adNetwork: AdNetwork) : BannerNetworkController(adNetwork) {

    /** The format the loader's banners are reported under: the banner, unless the loader says otherwise. */
    open val placementName: String
        get() = "banner"

    /**
     * Replaces the parent's fixed type, so a subclass that changes placementName reports and keys
     * its ads under that name.
     */
    override fun getAdType(): String = placementName

    /**
     * Built the same way as the parent's key but from placementName; a placementName of "banner"
     * with network name N gives "banner_N".
     */
    override fun getAdKey(): String = placementName + "_" + adNetworkName()

    /** The banner's size: the standard banner. */
    open suspend fun getAdSize(context: Context, viewSize: IKSdkViewSize?, adUnitId: String?): AdSize = AdSize.BANNER

    /**
     * Loads the unit's banner and shows it in the widget; showAdListener hears the show or the
     * failure. A loader without a collapsible banner has none to show.
     */
    open suspend fun loadCoreAd(
        context: Context,
        adUnit: IKAdUnitDto,
        widget: IKSdkProdWidgetDetailDto,
        adViewCore: IKWidgetAdViewCore,
        screen: String,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2?
    ) {
        // With a null show listener the default does nothing, so the caller hears no answer at
        // all.
        showAdListener?.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }

    /**
     * Shows a banner in the screen's widget; showAdListener hears the show or the failure. A loader
     * without a widget banner has none to show.
     */
    open fun loadWidgetAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2
    ) {
        // The default answers at once on the caller's thread; no coroutine is started in
        // coroutineScope.
        showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }

    /** The pool's banner shown in the widget: the loader's widget show. */
    override fun showLoadedAd(
        scope: CoroutineScope, screen: String, bannerView: IKWidgetAdViewCore, eventListener: AdEventListener,
        callback: AdShowCallback2
    ) = loadWidgetAd(scope, screen, bannerView, eventListener, callback)

    /** loadWidgetAd for the inline banner's forwarder and show listener. */
    open fun loadWidgetAdCompat(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventForwarder2,
        showAdListener: InlineBannerShowListener
    ) = loadWidgetAd(coroutineScope, screen, adView, adsListener, showAdListener)

    /** Puts a loaded banner in the widget; a loader without a widget banner cannot show it. */
    open fun showAdObject(
        adReady: IKSdkBaseLoadedAd,
        adsListener: AdEventListener,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowCallback2,
    ) {
        // The default ignores adReady and every other argument and fails at once.
        showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }

    /**
     * Only forwards to loadCoreAd, so a subclass gets a working load-and-show by overriding
     * loadCoreAd.
     */
    suspend fun loadAndShow(
        context: Context,
        adUnit: IKAdUnitDto,
        widget: IKSdkProdWidgetDetailDto,
        adViewCore: IKWidgetAdViewCore,
        screen: String,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2?
    ) = loadCoreAd(context, adUnit, widget, adViewCore, screen, adsListener, showAdListener)

    companion object {
        /**
         * Loads adUnit's banner into loader's pool with the application's context and waits for the
         * outcome: true once it loaded.
         */
        @JvmStatic
        suspend fun loadAd(loader: AdNetworkLoader, adUnit: IKAdUnitDto): Boolean {
            // Without an application context nothing is loaded, and the answer is false at once,
            // with no callback involved.
            val context = AppContextHolder.getAppContext() ?: return false
            // Keeps the first answer only: complete has no effect once the deferred is done, so a
            // later second callback cannot change the result.
            val outcome = CompletableDeferred<Boolean>()
            // coroutineScope does not return until every coroutine the loader launches in this
            // scope has ended.
            coroutineScope {
                // The priority is 0 when the unit has none, and the key is the loader's own
                // getAdKey, so the ad is pooled under this format.
                loader.loadAd(this, context, adUnit, adUnit.adPriority ?: 0, loader.getAdKey(), object : AdNetworkCallback {
                    override fun onAdLoaded(adNetwork: String, data: Any?) { outcome.complete(true) }

                    override fun onAdLoadFail(adNetwork: String, data: Any?) { outcome.complete(false) }
                })
            }
            // Suspends until a callback answers; if the loader calls neither, this call does not
            // return.
            return outcome.await()
        }

        /** The screen's height and width in pixels and its density. */
        fun getScreenMetrics(context: Context): Triple<Int, Int, Float> {
            // Pixel sizes follow the current orientation, so height and width swap when the device
            // rotates.
            val metrics = context.resources.displayMetrics
            return Triple(metrics.heightPixels, metrics.widthPixels, metrics.density)
        }
    }
}
