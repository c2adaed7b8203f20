/*
 * Shows the controller's ready open ad on the given activity. If no usable ad is found, it reports
 * a not-valid-ads error for the placement and logs it. Otherwise it attaches a show callback built
 * from the same controller, reporter, placement and ad, then shows it.
 */
package com.google.ik_sdk.adloader

import android.app.Activity
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.ads.model.open.DortaLorOpenAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class OpenAdShower (
    private val controller: NativeAdController,
    private val reporter: AdEventListener,
    private val adPlacement: String,
    private val activity: Activity
) {
    suspend fun show() {
        // A missing ready ad and a loaded ad that is not an DortaLorOpenAd both leave ikOpenAd null
        // and take the failure path.
        val ad: IKSdkBaseLoadedAd? = controller.getReadyAd(4)
        var ikOpenAd = ad?.loadedAd as DortaLorOpenAd?
        if (ikOpenAd == null) {
            // The error goes to the reporter before the log line, and the method returns without
            // touching the activity.
            reporter.onNetworkError(
                controller.adNetworkName(),
                adPlacement,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            controller.logMessage("not valid Ad")
            return
        } else {
            // The callback is set before show(activity), so events raised during display reach
            // OpenAdShowCallback.
            controller.logMessage("showAd start show")
            (ad!!.loadedAd as DortaLorOpenAd?)?.fullScreenAdCallback = OpenAdShowCallback(controller, reporter, adPlacement, ad)
            (ad.loadedAd as DortaLorOpenAd?)?.show(activity)
        }
    }
}
