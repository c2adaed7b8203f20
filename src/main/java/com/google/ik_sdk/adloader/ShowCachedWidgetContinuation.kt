/*
 * Does the same as showAdFromCache. When getCachedAd returns a DortaLorAdView for 8, showCachedAd
 * puts it in the widget. A missing entry or a null loaded ad ends with NOT_VALID_ADS_TO_SHOW on
 * the callback.
 */
package com.google.ik_sdk.adloader

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

suspend fun IkBannerController.showCachedWidget(
    eventListener: AdEventListener,
    placement: String,
    adUnitId: String,
    widget: IKWidgetAdViewCore,
    callback: AdShowCallback2
) {
    val cachedAd = getCachedAd(8)
    // The ?. makes ad null when getCachedAd returns null, so a missing entry takes the failure
    // branch too.
    val ad = cachedAd?.loadedAd as DortaLorAdView?
    if (ad != null) {
        log("showAd cache1")
        showCachedAd(cachedAd, eventListener, placement, adUnitId, widget, callback)
    } else {
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
