/*
 * Suspends until one adapter's load finishes. The loader is chosen from dto.adNetwork and handed a
 * FirstAdLoadListener, which resumes the coroutine. If the network is unknown or its optional
 * loader is null, the coroutine resumes at once without touching either counter. Such an adapter
 * counts as neither loaded nor failed.
 */
package com.google.ik_sdk.ad2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

suspend fun loadSingleAd(
    dto: IKAdapterDto,
    scope: CoroutineScope,
    loadedCount: AtomicInteger,
    failedCount: AtomicInteger,
) {
    AdManager.loadLog("loadFirstAds", LoadFirstProcessLog(dto))
    // If the chosen loader never calls back, this stays suspended until the surrounding job is
    // cancelled.
    return suspendCancellableCoroutine { continuation ->
        val loadListener = FirstAdLoadListener(loadedCount, continuation, dto, failedCount)
        when (dto.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                // Only this branch calls its loader without a null check.
                AdManager.admobLoader().load(scope, dto, loadListener)
            }

            AdNetwork.AD_MANAGER.value -> {
                val loader = AdManager.adManagerLoader()
                if (loader != null) loader.load(scope, dto, loadListener) else continuation.resume(Unit)
            }

            AdNetwork.AD_IK.value -> {
                val loader = AdManager.ikLoader.value
                if (loader != null) loader.load(scope, dto, loadListener) else continuation.resume(Unit)
            }

            AdNetwork.AD_MAX.value -> {
                val loader = AdManager.maxLoader.value
                if (loader != null) loader.load(scope, dto, loadListener) else continuation.resume(Unit)
            }

            else -> continuation.resume(Unit)
        }
    }
}
