package com.google.ik_sdk.ads2

import android.app.Activity
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.ik_sdk.ads4.InterstitialFullScreenCallback
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Shows a loaded interstitial. It fetches the stored ad, and if that ad or its inner interstitial
 * is missing, it reports an error and returns. Otherwise it attaches a paid-event listener and a
 * full-screen callback to the interstitial, then shows it on the activity.
 */
internal suspend fun AdShowLoader.showInterstitial(
    eventReporter: AdEventListener,
    adUnitId: String,
    placementId: String,
    activity: Activity
) {
    val canShowAd = this.loadAd(8) as IKSdkBaseLoadedAd?
    val interAd = (canShowAd?.loadedAd as AdManagerInterstitialAd?)
    // Either null means there is nothing to show, so the error is reported instead.
    if (canShowAd == null || interAd == null) {
        logMessage("not valid Ad")
        eventReporter.onNetworkError(
            adNetworkName(),
            adUnitId,
            placementId,
            IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
        return
    }

    (canShowAd.loadedAd as AdManagerInterstitialAd?)?.onPaidEventListener = createPaidEventListener(
        canShowAd.loadedAd as AdManagerInterstitialAd,
        adUnitId
    )
    // Both callbacks are set before show is called, so events raised during display reach them;
    // adUnitId is passed as the placement.
    logMessage("showAd start show")
    (canShowAd.loadedAd as AdManagerInterstitialAd?)
        ?.fullScreenContentCallback = InterstitialFullScreenCallback(
        adManager = this,
        showCallback = eventReporter,
        placement = adUnitId,
        ikAd = canShowAd
    )

    (canShowAd.loadedAd as AdManagerInterstitialAd?)?.show(activity)
}
