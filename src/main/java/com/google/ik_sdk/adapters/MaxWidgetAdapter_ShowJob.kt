/*
 * Coroutine job that shows a cached MAX banner in a widget. It takes a loaded ad from the loader
 * and, if that ad still holds a MaxAdView, hands it to showAdWithAdObject. Otherwise the callback
 * receives NOT_VALID_ADS_TO_SHOW.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

class MaxWidgetAdapter_ShowJob(
    private val loader: MaxBannerShow,
    private val reporter: AdEventListener,
    private val placement: String,
    private val adType: String,
    private val widget: IKWidgetAdViewCore,
    private val listener: AdShowCallback2
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and invoking the job just runs run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val cached = loader.takeLoadedAd(8)
        if (cached?.loadedAd as MaxAdView? != null) {
            loader.logMessage("showAd cache1")
            // The !! cannot fail here, since a non-null loadedAd requires cached to be non-null.
            loader.showAdWithAdObject(cached!!, reporter, placement, adType, widget, listener)
        } else {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
