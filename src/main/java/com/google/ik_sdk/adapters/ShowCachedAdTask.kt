/*
 * Shows the ad that manager.getCachedAd returns for the argument 8. If nothing usable is cached,
 * it reports NOT_VALID_ADS_TO_SHOW to showCallback instead.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxAdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal suspend fun showCachedAdTask(
    manager: AdManager,
    tracker: AdEventListener,
    adUnitId: String,
    placement: String,
    adView: IKWidgetAdViewCore?,
    showCallback: AdShowCallback2
) {
    val ms     = 8
    // A null cache result and a null loadedAd both lead to the failure branch. A non-null loadedAd
    // of another type throws ClassCastException instead.
    val cached = manager.getCachedAd(ms) as IKSdkBaseLoadedAd?
    val best   = cached?.loadedAd as MaxAdView?

    if (best != null) {
        manager.log("showAd cache1")
        manager.showAd(cached, tracker, adUnitId, placement, adView, showCallback)
    } else {
        showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
