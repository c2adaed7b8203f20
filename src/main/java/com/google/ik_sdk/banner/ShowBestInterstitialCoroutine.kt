/*
 * Shows a FairBid interstitial for one placement. It first sorts the owner's shared customEvents
 * in place by priority. It then caches each event whose unit FairBid reports as available and that
 * owner.loadedAds does not yet hold. Next it takes the first ad from AdLoader2.loadedAds. If that
 * ad's unit id is blank or no longer available, the callback gets NOT_VALID_ADS_TO_SHOW and
 * nothing is shown. Otherwise a listener is attached to the ad before Interstitial.show is called.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.loader.AdLoader2
import android.app.Activity
import com.fyber.fairbid.ads.Interstitial
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class ShowBestInterstitialCoroutine(
    private val owner: FairBidAdapterTask,
    private val callback: AdEventListener,
    private val placement: String,
    private val adKey: String,
    private val activity: Activity,
) {
    suspend fun run() {
        // A failed sort is ignored; the unsorted list is used as is
        runCatching {
            // Sorts highest priority first, so the ads are saved in priority order.
            if (owner.customEvents.size > 1) owner.customEvents.sortWith(PriorityComparator2())
        }
        owner.customEvents
            .filter { Interstitial.isAvailable(it.unitValue) }
            .forEach { data ->
                if (owner.loadedAds.none { it.unitId == data.unitValue }) {
                    // Units already in loadedAds are skipped, so repeated runs add no second entry
                    // for the same unit.
                    owner.cacheAd(
                        IKSdkBaseLoadedAd(
                            data.unitValue,
                            data,
                            data.priority ?: 0,
                            AdLoader2.findAd(owner, owner.loadedAds, owner.lock) { true }?.showPriority ?: 0,
                        ).also {
                            it.adNetwork = owner.adNetworkName()
                            it.adFormat = "inter"
                            it.lastTimeLoaded = System.currentTimeMillis()
                        },
                    )
                }
            }
        // Only the first returned ad is tried, and an empty result gives a blank unit id.
        val ad = AdLoader2.loadedAds(8, owner, true).firstOrNull()
        val unitId = (ad?.loadedAd as IKCustomEventData?)?.unitValue ?: ""
        if (unitId.isBlank()) {
            owner.logMessage("not valid Ad")
            callback.onNetworkError(owner.adNetworkName(), placement, adKey, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        // The chosen ad can be an older cache entry, so availability is checked again.
        if (!Interstitial.isAvailable(unitId)) {
            owner.logMessage("not valid Ad")
            callback.onNetworkError(owner.adNetworkName(), placement, adKey, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            return
        }
        if (ad != null) {
            // The listener is set before show so that it is in place for the show events.
            ad.listener = RewardedShowListener(owner, callback, placement, ad, unitId)
        }
        owner.logMessage("showAd start show")
        Interstitial.show(unitId, activity)
    }
}
