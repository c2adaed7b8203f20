/*
 * Shows a cached banner by taking an entry from loadAd(8). The entry goes to showLoadedAd only
 * when both the entry and its loadedAd, cast to AdView, are non-null. Otherwise
 * NOT_VALID_ADS_TO_SHOW is reported to showFailListener.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdView
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun AdSizeProviderBase.showCachedBannerAd(
    tracker: AdEventListener,
    adUnitId: String,
    placement: String,
    parentLayout: IKWidgetAdViewCore,
    showFailListener: AdShowCallback2
) {
    val ad = loadAd(8)
    // The nullable cast gives null for a null loadedAd but throws for a non-null object of another
    // type.
    val view = ad?.loadedAd as AdView?
    if (ad != null && view != null) {
        log("showAd cache1")
        showLoadedAd(ad, tracker, adUnitId, placement, parentLayout, showFailListener)
    } else {
        showFailListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
