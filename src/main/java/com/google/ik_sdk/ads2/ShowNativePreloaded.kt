/*
 * Shows a native ad that was preloaded into an AdObject rather than taken from the helper's cache.
 * invoke unwraps adSource.adData to an IKSdkBaseLoadedAd and its NativeAd, then delegates to
 * showLoadedAd with the layout, view and listener. If unwrapping yields no ad, it logs and reports
 * the failure to both the AdEventListener and the show listener. invoke does not suspend and does
 * no cache lookup.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.nativead.NativeAd
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import ads.widget.tasks.AdObject

internal class ShowNativePreloaded(
    private val helper: AdLoaderState,
    private val adSource: AdObject,
    private val callback: AdEventListener,
    private val adUnitId: String,
    private val adPlacement: String,
    private val listener: AdShowCallback2,
    private val layout: IkmWidgetAdLayout,
    private val view: IKWidgetAdViewCore
) {

    operator fun invoke() {
        helper.logMessage("showAd pre show")
        // The safe cast turns an adSource.adData of any other type into null, which is then reported as
        // an invalid ad.
        val adSource: IKSdkBaseLoadedAd? = adSource.adData as? IKSdkBaseLoadedAd
        // The local adSource declared above shadows the constructor property, so later uses refer
        // to the unwrapped loaded ad. A non-null loadedAd of another type makes this cast throw.
        val ad = adSource?.loadedAd as NativeAd?
        if (ad == null) {
            helper.logMessage("showAd pre not valid Ad,loadS 1")
            val code = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW
            // The failure first goes to the AdEventListener with the network name, unit id and
            // placement. It then goes to the show listener, each getting its own IKAdError with
            // the same code.
            callback.onNetworkError(helper.adNetworkName(), adUnitId, adPlacement, IKAdError(code))
            listener.onAdShowFail(IKAdError(code))
            return
        } else {
            // adSource!! holds here, because ad was read from it.
            helper.showLoadedAd(
                adSource!!,
                callback,
                adPlacement,
                adUnitId,
                layout,
                view,
                listener
            )
        }
    }
}
