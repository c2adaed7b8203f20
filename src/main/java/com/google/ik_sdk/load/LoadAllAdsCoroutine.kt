/*
 * Loads every adapter in parallel and reports one combined result. Each adapter gets its own child
 * coroutine running LoadFirstAdsCoroutine, which suspends until that adapter loads or fails and
 * adds to the shared counters. After all jobs join, AdManager's loading flag is cleared. The
 * callback then hears success if any adapter loaded, or else a NO_AD_FROM_SERVER failure.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadAllAds(adapters: List<IKAdapterDto>, callback: AdLoadListener) {
    val loadedCount = AtomicInteger(0)
    val failedCount = AtomicInteger(0)
    // Each job is launched in the receiver scope, and that same scope is handed to the loaders.
    val jobs = adapters.map { dto ->
        launch {
            LoadFirstAdsCoroutine(dto, this@loadAllAds, loadedCount, failedCount).invoke()
        }
    }
    // Waits for every adapter, so one slow network delays the result even after another has
    // loaded.
    jobs.joinAll()
    // Example: three adapters with one loaded and two failed give loadedCount 1, so onAdLoaded
    // fires. An empty list leaves both counters at 0 and reports failure.
    if (loadedCount.get() > 0) {
        AdManager.setLoading(false)
        callback.onAdLoaded()
        AdManager.log("loadFirstAds", LoadFirstLoadedLog)
    } else {
        AdManager.setLoading(false)
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdManager.log("loadFirstAds", LoadFirstFailLog)
    }
}
