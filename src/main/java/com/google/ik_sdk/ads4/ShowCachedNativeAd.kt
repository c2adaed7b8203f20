/*
 * Takes an entry from loadAd(8) and requires its loadedAd to be a non-null NativeAd. It then hands
 * the entry, with both layouts, to showLoadedAd. A missing entry or ad is reported as
 * NOT_VALID_ADS_TO_SHOW instead.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

suspend fun AdLoader2.showCachedNativeAd(
    tracker: AdEventListener,
    adUnitId: String,
    placement: String,
    ikmWidgetAdLayout: IkmWidgetAdLayout,
    parentLayout: IKWidgetAdViewCore,
    showFailListener: AdShowCallback2
) {
    val ad = loadAd(8)
    // A null loadedAd gives null here, while a non-null object that is not a NativeAd throws.
    val nativeAd = ad?.loadedAd as NativeAd?
    if (ad != null && nativeAd != null) {
        log("showAd cache1")
        showLoadedAd(ad, tracker, adUnitId, placement, ikmWidgetAdLayout, parentLayout, showFailListener)
    } else {
        // Nothing is shown on this branch; the failure callback is the caller's only signal.
        showFailListener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }
}
