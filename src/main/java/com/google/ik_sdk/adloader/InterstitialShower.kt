/*
 * Asks the controller for a loaded interstitial and shows it on the given activity, reporting a
 * missing ad to the show callback as a network error.
 */
package com.google.ik_sdk.adloader

import android.app.Activity
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.ads.model.interstital.DortaLorInterstitialAd
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal class InterstitialShower(
    private val controller: InterstitialController,
    private val showCallback: AdEventListener,
    private val adUnitId: String,
    private val scene: String,
    private val activity: Activity
) {
    suspend fun show() {
        val ad: IKSdkBaseLoadedAd? = controller.loadAd(8)
        // A null result from the controller or a null loadedAd both leave _ad null and send
        // control to the error branch.
        val _ad = ad?.loadedAd as DortaLorInterstitialAd?

        if (_ad == null) {
            controller.logMessage("not valid Ad")
            showCallback.onNetworkError(
                controller.logTag, adUnitId, scene,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
        } else {
            controller.logMessage("showAd start show")
            // The callback is attached before show so that events raised during display reach
            // FullScreenAdCallback, which also receives the wrapper ad.
            _ad.fullScreenAdCallback = FullScreenAdCallback(
                controller, showCallback, adUnitId, ad
            )
            _ad.show(activity)
        }
    }
}
