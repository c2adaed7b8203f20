/*
 * Loads every adapter in dtos concurrently and reports one combined result. The listener gets
 * onAdLoaded if at least one adapter loaded, otherwise onAdLoadFail with NO_AD_FROM_SERVER. Shared
 * atomic counters collect results from the concurrent loaders. AdManager's loading flag is cleared
 * on both branches before the listener is called.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

@Suppress("FunctionName")
internal suspend fun loadFirstAds(
    dtos: List<IKAdapterDto>,
    listener: AdLoadListener,
) {
    val loadedCount = AtomicInteger(0)
    val failedCount = AtomicInteger(0)

    coroutineScope {
        // Launch all ad loads concurrently and suspend until each invokes its listener
        val jobs = dtos.map { dto ->
            launch {
                // Any coroutine a loader launches in the passed scope becomes a child of
                // coroutineScope, which then also waits for it.
                loadSingleAd(dto, this@coroutineScope, loadedCount, failedCount)
            }
        }

        // Await all jobs; resumption signals completion
        jobs.joinAll()
    }

    // Final aggregation after all listeners have fired
    if (loadedCount.get() > 0) {
        // One loaded adapter out of three is enough to reach this branch. An empty dtos list, or
        // networks that were only skipped, leave the count at 0 and go to the else branch.
        AdManager.setLoading(false)
        listener.onAdLoaded()
        AdManager.loadLog("loadFirstAds", LoadFirstAdLogMessage)
    } else {
        AdManager.setLoading(false)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdManager.loadLog("loadFirstAds", LoadFirstFailLog)
    }
}
