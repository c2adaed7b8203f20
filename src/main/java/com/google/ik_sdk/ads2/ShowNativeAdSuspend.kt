/*
 * Shows a cached native ad. invoke takes a loaded ad from the AdLoaderState and passes it, with
 * the unit id, placement, layout, view and listeners, to showLoadedAd. If no NativeAd is
 * available, the show listener gets NOT_VALID_ADS_TO_SHOW, and the AdEventListener gets nothing.
 * Unlike the banner variant, layout and view are required here.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class ShowNativeAdSuspend(
    private val helper: AdLoaderState,
    private val callback: AdEventListener,
    private val adUnitId: String,
    private val adPlacement: String,
    private val layout: IkmWidgetAdLayout,
    private val view: IKWidgetAdViewCore,
    private val listener: AdShowCallback2
) {

    suspend operator fun invoke() {
        val cached = helper.takeLoadedAd(8)
        // Null comes out of this cast when there is no cache entry or its loadedAd is null. A
        // loadedAd that is not a NativeAd throws here.
        val ad = cached?.loadedAd as NativeAd?
        if (ad != null) {
            helper.logMessage("showAd cache1")
            // cached is non-null at this point, because ad came from it.
            helper.showLoadedAd(
                cached!!,
                callback,
                adUnitId,
                adPlacement,
                layout,
                view,
                listener
            )
            return
        } else {
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
