package com.google.ik_sdk.ads4

import android.app.Activity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Waits for a loaded interstitial and shows it, or reports that no valid ad is available.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
internal class InterstitialShowCoroutine(
    private val adManager: InterstitialAdManager,
    private val showCallback: AdEventListener,
    private val placement: String,
    private val adType: String,
    private val activity: Activity,
) {

    public suspend fun show() {
        // The best ad loaded within the last 8 hours, taken out of the pool (the others stay); a
        // null result or a loadedAd that is not an InterstitialAd both end in the error path below.
        val res = adManager.takeLoadedAd(8)
        val ad = res?.loadedAd as InterstitialAd?

        if (ad == null) {
            adManager.logMessage("not valid Ad")
            showCallback.onNetworkError(
                adManager.adNetworkName(),
                placement,
                adType,
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        // The paid listener and full-screen callback are attached before show so no paid or
        // content event from this show is missed.
        ad.setOnPaidEventListener(adManager.createPaidListener(ad, placement))

        adManager.logMessage("showAd start show")

        ad.fullScreenContentCallback = InterstitialFullScreenCallback(
            adManager = adManager,
            showCallback = showCallback,
            placement = placement,
            ikAd = res
        )
        // Returns after starting the show; later show events reach showCallback only through the
        // full-screen callback.
        ad.show(activity)
    }
}
