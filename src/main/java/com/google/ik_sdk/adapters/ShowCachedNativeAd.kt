/*
 * Shows a pooled MAX native ad when run as a suspend block on a coroutine scope. It asks AdLoader2
 * for the loaded ads of loader and takes the first one. Only if that ad holds a NativeMaxAdHolder
 * does it pass the ad, with every listener and view, to loader.showLoadedAd. In every other case
 * only showAdListener hears of the failure.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope

/**
 * MAX's native show from its pool: the best loaded MAX native ad shows in the widget, else the
 * show fails with NOT_VALID_ADS_TO_SHOW.
 */
internal class ShowCachedNativeAd(
    private val loader: ApplovinNativeAdNetwork,
    private val adsListener: AdEventListener,
    private val scriptName: String,
    private val screen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adView: IKWidgetAdViewCore,
    private val showAdListener: AdShowCallback2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // firstOrNull gives null for an empty result, which falls through to the failure branch.
        val ad = AdLoader2.loadedAds(8, loader, true).firstOrNull()
        if (ad != null && ad.loadedAd is NativeMaxAdHolder) {
            loader.logMessage("showAd cache1")
            // This method does no binding of its own; how the ad is laid out in adLayout and
            // adView is left to the loader's showLoadedAd.
            loader.showLoadedAd(ad, adsListener, scriptName, screen, adLayout, adView, showAdListener)
        } else {
            // adsListener is not told of this failure; only the show callback gets
            // NOT_VALID_ADS_TO_SHOW.
            showAdListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
