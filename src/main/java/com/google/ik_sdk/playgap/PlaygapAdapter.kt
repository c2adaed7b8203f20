/*
 * Routes Playgap banner and widget ads through the shared AdNetworkLoader base. When PlaygapHelper
 * reports the SDK as initialized, load goes straight to the base implementation. Otherwise the
 * request is handed to delayedShow inside a coroutine started by AdsUtils.launchBlock. Widget
 * requests are sent to the main thread, where showWidgetBanner or showBanner run with an empty
 * string alongside the screen. showAdObject attaches an AdCallbackListener to the loaded ad, puts
 * the ad's view into the widget layout, and reports the show, turning any exception into a network
 * error.
 */
package com.google.ik_sdk.playgap

import android.content.Context
import android.view.View
import com.google.ik_sdk.banner2.AdEventForwarder2
import com.google.ik_sdk.banner2.AdNetworkLoader
import com.google.ik_sdk.banner2.InlineBannerShowListener
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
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

internal class PlaygapAdapter : AdNetworkLoader(AdNetwork.PLAYGAP) {

    override fun load(coroutineScope: CoroutineScope, dto: IKAdapterDto, listener: AdLoadListener) {
        // initialized is read once, at call time; if initialization finishes just after this
        // check, the request still takes the delayed path.
        if (PlaygapHelper.initialized) {
            super.load(coroutineScope, dto, listener)
        } else {
            AdsUtils.launchBlock(
                coroutineScope,
                { delayedShow(this@PlaygapAdapter, coroutineScope, dto, listener) }
            )
        }
    }

    override fun loadWidgetAd(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventListener,
        showAdListener: AdShowCallback2
    ) {
        // The show touches adView, so it is launched on Dispatchers.Main instead of whatever
        // dispatcher the caller's scope uses.
        AdsUtils.launchOn(
            coroutineScope,
            Dispatchers.Main,
            { showWidgetBanner(showAdListener, this@PlaygapAdapter, adsListener, "", screen, adView) }
        )
    }

    override fun loadWidgetAdCompat(
        coroutineScope: CoroutineScope,
        screen: String,
        adView: IKWidgetAdViewCore,
        adsListener: AdEventForwarder2,
        showAdListener: InlineBannerShowListener
    ) {
        // Uses the same main-thread dispatch as loadWidgetAd, but for the AdEventForwarder2 and
        // InlineBannerShowListener callback pair, and calls showBanner.
        AdsUtils.launchOn(
            coroutineScope,
            Dispatchers.Main,
            { showBanner(showAdListener, this@PlaygapAdapter, adsListener, "", screen, adView) }
        )
    }

    override fun showAdObject(
        adReady: IKSdkBaseLoadedAd,
        adsListener: AdEventListener,
        scriptName: String,
        screen: String,
        adView: IKWidgetAdViewCore,
        showAdListener: AdShowCallback2,
    ) {
        logMessage("showAdWithAdObject start show")
        // The listener is attached before the view is added, with screen passed as adUnitId and
        // scriptName passed as placement.
        adReady.setListener(
            AdCallbackListener(
                eventCallback = adsListener,
                manager = this,
                adUnitId = screen,
                placement = scriptName,
                loadedAd = adReady,
            )
        )
        logMessage("showAdWithAdObject start show $screen")
        try {
            // Any failure from here on, including the cast of loadedAd to View, lands in the catch
            // and is reported as SHOWING_FAIL; if adViewLayout is null, the remove and add steps
            // are skipped but the show is still reported.
            adView.prepareAdShow()
            adView.adViewLayout?.removeAllViews()
            adView.adViewLayout?.addView((adReady.loadedAd as View))
            showAdListener.onAdShowed(adReady)
            adsListener.onNetworkShowed(
                adNetworkName(),
                screen,
                scriptName,
                adReady.showPriority,
                adReady.uuid,
            )
        } catch (e: Throwable) {
            // If the exception has no message, the IKAdError carries an empty string.
            adsListener.onNetworkError(
                adNetworkName(),
                screen,
                scriptName,
                IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, e.message ?: ""),
            )
        }
    }

    override suspend fun loadCoreAd(
        coroutineScope: CoroutineScope,
        context: Context,
        dto: IKAdUnitDto,
        adUnitId: String,
        placement: String,
        priority: Int,
        size: IKSdkViewSize,
        autoShow: Boolean,
        listener: AdLoadCallback
    ) {
    }
}
