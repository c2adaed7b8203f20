/*
 * Picks and shows a FairBid rewarded ad. It sorts the adapter's custom events by priority and
 * caches each available unit that is not yet cached. It then takes the first ad from the loader's
 * cache. If that ad lacks a unit id or FairBid no longer offers it, the reporter gets
 * NOT_VALID_ADS_TO_SHOW; otherwise a RewardedShowListener is attached and the ad is shown.
 */
package com.google.ik_sdk.banner

import android.app.Activity
import com.fyber.fairbid.ads.Rewarded
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope

internal class RewardedShowCoroutine(
    private val mediator: FairBidAdapter,
    private val reporter: AdEventListener,
    private val placement: String,
    private val activity: Activity,
) {
    suspend fun run(scope: CoroutineScope) {
        val sortedEvents = mediator.customEvents

        // Sorting changes mediator.customEvents in place; runCatching swallows any exception
        // thrown while sorting.
        runCatching {
            if (sortedEvents.size > 1) {
                sortedEvents.sortWith(PriorityComparator())
            }
        }

        val candidates = sortedEvents.filter { Rewarded.isAvailable(it.unitValue) }
        val loader = mediator as AdLoader2
        candidates.forEach { candidate ->
            // Cache every available unit that is not cached yet
            val existing = mediator.loadedAds.find { it.unitId == candidate.unitValue }
            if (existing == null) {
                // The first cached ad, matched by an always-true filter, lends its showPriority to
                // the new entry; with an empty cache the showPriority is 0.
                val base = AdLoader2.findAd(loader, mediator.loadedAds, mediator.lock) { true }
                val ad = IKSdkBaseLoadedAd(
                    unitId = candidate.unitValue,
                    loadedAd = candidate,
                    adPriority = candidate.priority ?: 0,
                    showPriority = base?.showPriority ?: 0,
                )
                ad.adNetwork = mediator.adNetworkName()
                ad.adFormat = "reward"
                ad.lastTimeLoaded = System.currentTimeMillis()
                loader.cacheAd(ad)
            }
        }

        // The ad is taken from the loader's cache, so it can be an entry from an earlier call
        // rather than one of this call's candidates.
        val loadedAd = AdLoader2.loadedAds(8, loader, true).firstOrNull()
        val event = loadedAd?.loadedAd as IKCustomEventData?
        val adUnitId = event?.unitValue ?: ""

        if (adUnitId.isBlank()) {
            mediator.logMessage("not valid Ad")
            reporter.onNetworkError(
                mediator.adNetworkName(),
                placement,
                "",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
            )
            return
        }

        // Checked again because the cached unit may no longer be available.
        if (!Rewarded.isAvailable(adUnitId)) {
            mediator.logMessage("not valid Ad")
            reporter.onNetworkError(
                mediator.adNetworkName(),
                placement,
                "",
                IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
            )
            return
        }

        // Attached before show so that the first display callback finds the listener.
        loadedAd?.listener = RewardedShowListener(mediator, reporter, placement, loadedAd, adUnitId)
        mediator.logMessage("showAd start show")
        Rewarded.show(adUnitId, activity)
    }
}
