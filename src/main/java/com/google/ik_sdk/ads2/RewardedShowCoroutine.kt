/*
 * Shows a rewarded ad for one placement when invoked with a coroutine scope, which it does not
 * use. It takes a loaded ad from the controller, and if none is usable it reports a network error
 * and stops. Otherwise it attaches the paid-event listener and the full-screen callback, then
 * calls show. A show event with the ad's uuid is logged when the user earns the reward.
 */
package com.google.ik_sdk.ads2

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.ads4.InterstitialFullScreenCallback
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

internal class RewardedShowCoroutine(
    private val adController: AdManagerRewardAd,
    private val eventReporter: AdEventListener,
    private val placement: String,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The best ad loaded within the last 8 hours, taken out of the pool (the others stay).
        val loadedAd = adController.takeLoadedAd(8)

        // The nullable cast gives null when loadedAd or its ad is null, but a non-null ad of
        // another type makes it throw instead of reaching the error branch.
        val rewardedAd = loadedAd?.loadedAd as RewardedAd?
        if (loadedAd == null || rewardedAd == null) {
            adController.logMessage("not valid Ad")
            // The failure is reported under the "show_" prefix with NOT_VALID_ADS_TO_SHOW, and the
            // method returns without touching any ad.
            eventReporter.onNetworkError(
                adController.adNetworkName(),
                placement,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }

        (loadedAd.loadedAd as RewardedAd?)?.setOnPaidEventListener(
            adController.paidListener(loadedAd.loadedAd as RewardedAd?, placement)
        )

        // Both listeners are set before show, so paid and full-screen events raised during display
        // reach the controller and InterstitialFullScreenCallback.
        adController.logMessage("showAd start show")
        (loadedAd.loadedAd as RewardedAd?)?.fullScreenContentCallback =
            InterstitialFullScreenCallback(adController, eventReporter, placement, loadedAd)
        (loadedAd.loadedAd as RewardedAd?)?.show(activity) { _ ->
            eventReporter.logAdEvent(adController.adNetworkName(), placement, "show_", loadedAd.uuid)
        }
    }
}
