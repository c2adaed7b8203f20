/*
 * Starts loads for the ad units that have a priority and no loaded ad matching
 * SamePriorityPredicate. Each load goes through a semaphore-guarded loader.loadAd call. Every load
 * gets a PriorityAdListener, and all of them share resultRef and the batch size.
 */
package com.google.ik_sdk.loader

import android.content.Context
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.adLoadCoroutine(
    listAd: List<IKAdUnitDto>,
    loader: AdLoader2,
    onAdLoadListener: AdLoadListener,
    maxQueue: Int,
    scope: CoroutineScope,
    context: Context,
    screenId: String,
    loadOption: Int,
    resultRef: Ref.IntRef
) {
    // Units whose adPriority is null are dropped here, and AdPriorityComparator2 sets the order of
    // the rest.
    val firstPriority = listAd.filter { it.adPriority != null }.sortedWith(AdPriorityComparator2())
    val listCurrentPriority = ArrayList<IKAdUnitDto>()
    firstPriority.forEach { ad ->
        val adPriorityCfg = AdLoader2.findAd(loader, loader.loadedAds, loader.lock, SamePriorityPredicate(ad))
        if (adPriorityCfg == null) {
            listCurrentPriority.add(ad)
        }
    }
    // The list is empty when no unit had a priority or every unit already matched a loaded ad.
    // Nothing is loaded then.
    if (listCurrentPriority.isEmpty()) {
        loader.logMessage("FP empty")
        onAdLoadListener.onAdLoadFail(IKAdError(code = IKSdkErrorCode.NO_SCREEN_ID_AD))
        return
    }
    val countAd = listCurrentPriority.size
    // Giới hạn số lượt tải đồng thời, mặc định 10 khi maxQueue <= 0
    val semaphore = Semaphore(maxQueue.takeIf { it > 0 } ?: 10)
    // Loads start in the sorted order. A permit is held only while loadAd runs.
    listCurrentPriority.forEach { ad ->
        semaphore.withPermit {
            loader.loadAd(
                scope, context, ad, screenId, null, loadOption, null, false,
                PriorityAdListener(resultRef, countAd, loader, onAdLoadListener, ad, scope)
            )
        }
    }
}
