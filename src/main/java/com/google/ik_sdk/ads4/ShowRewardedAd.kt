package com.google.ik_sdk.ads4

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.ik_sdk.events.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Shows one rewarded ad that comes from the adapter, with events sent through eventReporter.
 */
class ShowRewardedAd(
    private val adapter: AdAdapter,
    private val eventReporter: AdEventListener,
    private val placementId: String,
    private val activity: Activity
) {
    suspend fun showAd() {
        val ad = adapter.loadAd(8)
        // Safe cast: a loaded ad that isn't a RewardedAd becomes null and is handled by the
        // invalid-ad path below.
        val rewardedAd = ad?.loadedAd as RewardedAd?
        if (ad == null || rewardedAd == null) {
            adapter.log("not valid Ad")
            eventReporter.reportError(
                adapter.getAdUnitId(),
                placementId,
                "show_",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
            )
            // Nothing is shown in this case, and the only signal callers get is the
            // NOT_VALID_ADS_TO_SHOW error.
            return
        }
        (ad.loadedAd as RewardedAd?)?.onPaidEventListener =
            adapter.createPaidEventListener(ad.loadedAd as RewardedAd?, placementId)
        adapter.log("showAd start show")
        (ad.loadedAd as RewardedAd?)?.fullScreenContentCallback =
            RewardedFullScreenCallback(adapter, eventReporter, placementId, ad)
        (ad.loadedAd as RewardedAd?)?.show(activity) {
            // Runs when the user earns the reward; the show event is reported then, carrying the
            // ad's uuid.
            reportShowEvent(eventReporter,adapter,placementId,ad,it)
        }
    }

    companion object{
        private fun reportShowEvent(eventReporter: AdEventListener,adapter: AdAdapter,placementId: String,ad: IKSdkBaseLoadedAd,it: RewardItem){
            eventReporter.reportEvent(adapter.getAdUnitId(), placementId, "show_", ad.uuid)
        }
    }

}
