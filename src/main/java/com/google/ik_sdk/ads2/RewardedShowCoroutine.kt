package com.google.ik_sdk.ads2

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a rewarded ad for a placement. Every failure to get a usable ad is reported through
 * onAdShowFail.
 */
internal class RewardedShowCoroutine(
    private val adController: InterstitialController,
    private val eventReporter: AdEventListener,
    private val placement: String,
    private val activity: Activity
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loadedAd = adController.fetchAd(8)

        val rewardedAd = loadedAd?.loadedAd as RewardedAd?
        if (loadedAd == null || rewardedAd == null) {
            adController.log("not valid Ad")
            eventReporter.onAdShowFail(
                adController.adNetwork,
                placement,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        (loadedAd.loadedAd as RewardedAd?)?.setOnPaidEventListener(
            adController.paidListener(loadedAd.loadedAd as RewardedAd?, placement)
        )

        adController.log("showAd start show")
        (loadedAd.loadedAd as RewardedAd?)?.fullScreenContentCallback =
            RewardedFullScreenCallback(adController, eventReporter, placement, loadedAd)
        (loadedAd.loadedAd as RewardedAd?)?.show(activity) { _ ->
            eventReporter.onAdRewarded(adController.adNetwork, placement, "show_", loadedAd.uuid)
        }
    }
}
