package com.google.ik_sdk.ads2

import android.app.Activity
import com.google.ik_sdk.tracking.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class AppOpenAdShower(
    private val owner: AppOpenAdController,
    private val tracker: AdEventListener,
    private val adUnitId: String,
    private val activity: Activity,
) {
    suspend fun show() {
        // The argument 4 is passed through unchanged to the controller's ready-ad lookup.
        val loadedAd = owner.getReadyAd(4)
        // A missing holder and a holder without an ad are both reported as a show failure.
        if (loadedAd?.loadedAd == null) {
            tracker.onAdFailed(
                owner.adNetwork,
                adUnitId,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            owner.log("not valid Ad")
            return
        }
        // Paid and fullscreen listeners are attached before show so no early event is missed.
        loadedAd.loadedAd?.onPaidEventListener =
            owner.createPaidEventListener(loadedAd.loadedAd, adUnitId)
        owner.log("showAd start show")
        loadedAd.loadedAd?.fullScreenContentCallback =
            AppOpenAdShowCallback(owner, tracker, adUnitId, loadedAd)
        loadedAd.loadedAd?.show(activity)
    }
}
