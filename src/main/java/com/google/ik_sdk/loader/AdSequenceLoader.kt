/*
 * Keeps only ad units that have a priority and sorts them with PriorityComparator. It then drops
 * any unit that findAd already matches in loadedAds under lock, loads the remaining units in
 * order, and reports a single outcome to the listener.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope

// Tries the prioritized ad units one after another until one of them loads.
internal suspend fun AdLoader2.AdSequenceLoader(
    ads: List<IKAdUnitDto>,
    listener: AdLoadListener,
    coroutineScope: CoroutineScope,
    context: Context,
    screenId: String,
    timeoutMillis: Int
) {
    val sortedAds = ads.filter { it.adPriority != null }.sortedWith(PriorityComparator())
    val pendingAds = mutableListOf<IKAdUnitDto>()
    sortedAds.forEach { ad ->
        if (AdLoader2.findAd(this, loadedAds, lock, SamePriorityPredicate(ad)) == null) {
            pendingAds.add(ad)
        }
    }
    // This branch also covers an empty input list and a list in which every unit lacked a priority
    // or already had a match.
    if (pendingAds.isEmpty()) {
        logMessage("FS: empty")
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
    } else {
        // any stops at the first unit whose loadAdWithRetry returns true, so later units are never
        // requested once one succeeds.
        pendingAds.any {
            loadAdWithRetry(coroutineScope, context, screenId, it, timeoutMillis)
        }.let {
            if (it) {
                listener.onAdLoaded()
            } else {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.LOAD_ADS_ERROR))
            }
        }
    }
}
