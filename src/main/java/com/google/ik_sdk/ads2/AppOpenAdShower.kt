/*
 * Takes a ready app open ad from the owning controller and shows it on the given activity. The
 * ad's paid and full-screen callbacks are routed back to the owner and tracker.
 */
package com.google.ik_sdk.ads2

import android.app.Activity
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.ik_sdk.ads4.GetListContinuation
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class AppOpenAdShower(
    private val owner: AppOpenAdController,
    private val tracker: AdEventListener,
    private val adUnitId: String,
    private val activity: Activity,
) {
    suspend fun show() {
        val loadedAd = owner.getReadyAd(4)
        // A null wrapper and a wrapper with no ad are handled the same way: report
        // NOT_VALID_ADS_TO_SHOW for "show_" and stop.
        if (loadedAd?.loadedAd == null) {
            tracker.onNetworkError(
                owner.adNetworkName(),
                adUnitId,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            owner.logMessage("not valid Ad")
            return
        }
        (loadedAd.loadedAd as AppOpenAd?)?.onPaidEventListener =
            owner.createPaidEventListener(loadedAd.loadedAd as AppOpenAd?, adUnitId)
        // Both listeners are attached before show(), so events raised during display reach the
        // owner and tracker.
        owner.logMessage("showAd start show")
        (loadedAd.loadedAd as AppOpenAd?)?.fullScreenContentCallback =
            GetListContinuation(owner, tracker, adUnitId, loadedAd)
        (loadedAd.loadedAd as AppOpenAd?)?.show(activity)
    }
}
