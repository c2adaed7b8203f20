/*
 * Shows a rewarded ad by taking a loaded ad from the controller. If there is no ad or no MAX
 * object, it reports NOT_VALID_ADS_TO_SHOW and returns. Otherwise it sets the revenue and display
 * listeners, shows the ad, and then waits on the controller.
 */
package com.google.ik_sdk.adapters

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

suspend fun showRewardedCoroutine(
    manager: RewardedAdController,
    callback: AdEventListener,
    placement: String,
    activity: Activity
) {
    val ad = manager.takeLoadedAd(8)
    val adMax = ad?.loadedAd as MaxRewardedAd?

    if (ad == null || adMax == null) {
        manager.logMessage("not valid Ad")
        callback.onNetworkError(
            manager.adNetworkName(),
            placement,
            "show_",
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
        return
    }

    (ad.loadedAd as MaxRewardedAd?)?.setRevenueListener(manager.createRevenueListener(placement))

    manager.logMessage("showAd start show")

    ad.listener = RewardedDisplayHandler(callback, manager, placement, ad)
    // The secondary listener, when present, gets the same display handler.
    ad.listener2?.listener = ad.listener
    // The controller's default listener is also this handler.
    manager.defaultListener = ad.listener
    (ad.loadedAd as MaxRewardedAd?)?.showAd(activity)
    // This is reached only after showAd has been requested.
    manager.waitForDismiss(ad)
}
