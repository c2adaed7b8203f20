/*
 * Shows one preloaded rewarded ad. It takes a loaded ad from the adapter's pool, or reports a
 * not-valid-ad error when none is usable. Before calling show, it attaches paid-event and
 * full-screen listeners to the ad.
 */
package com.google.ik_sdk.ads4

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class ShowRewardedAd(
    private val adapter: AdMobRewardAd,
    private val eventReporter: AdEventListener,
    private val placementId: String,
    private val activity: Activity
) {
    suspend fun showAd() {
        // The best ad loaded within the last 8 hours, taken out of the pool (the others stay).
        val ad = adapter.takeLoadedAd(8)
        // A missing wrapper and a wrapped object that is not a RewardedAd both end up null here.
        val rewardedAd = ad?.loadedAd as RewardedAd?
        if (ad == null || rewardedAd == null) {
            // Nothing is shown on this path; the error is tagged with the "show_" action.
            adapter.logMessage("not valid Ad")
            eventReporter.onNetworkError(
                adapter.adNetworkName(),
                placementId,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            return
        }
        (ad.loadedAd as RewardedAd?)?.setOnPaidEventListener(
            adapter.createPaidEventListener(rewardedAd, placementId))
        adapter.logMessage("showAd start show")
        (ad.loadedAd as RewardedAd?)?.fullScreenContentCallback =
            InterstitialFullScreenCallback(adapter, eventReporter, placementId, ad)
        (ad.loadedAd as RewardedAd?)?.show(activity) {
            reportShowEvent(eventReporter,adapter,placementId,ad,it)
        }
    }

    companion object{
        /**
         * The event carries the ad's uuid to tie it to the loaded ad.
         */
        private fun reportShowEvent(eventReporter: AdEventListener,adapter: AdMobRewardAd,placementId: String,ad: IKSdkBaseLoadedAd,it: RewardItem){
            eventReporter.logAdEvent(adapter.adNetworkName(), placementId, "show_", ad.uuid)
        }
    }

}
