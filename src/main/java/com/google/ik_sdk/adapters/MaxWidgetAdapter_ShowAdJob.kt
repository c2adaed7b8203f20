/*
 * Invoked as a suspend lambda on a CoroutineScope, it takes a loaded ad from MaxBannerShow and
 * shows it through showAdWithAdObject when that ad is a MaxAdView. Otherwise showListener gets
 * NOT_VALID_ADS_TO_SHOW. The scope argument is not used.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

class MaxWidgetAdapter_ShowAdJob(
    private val adapter: MaxBannerShow,
    private val callback: AdEventListener,
    private val adUnitId: String,
    private val screen: String,
    private val adView: IKWidgetAdViewCore,
    private val showListener: AdShowCallback2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val loadedAd = adapter.takeLoadedAd(8)
        // The nullable cast yields null for a missing item, but a non-null ad of another type
        // throws instead of reaching onAdShowFail.
        val maxAdView = loadedAd?.loadedAd as MaxAdView?
        if (maxAdView != null) {
            adapter.logMessage("showAd cache1")
            adapter.showAdWithAdObject(loadedAd, callback, adUnitId, screen, adView, showListener)
        } else {
            showListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
