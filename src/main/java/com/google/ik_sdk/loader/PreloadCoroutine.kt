package com.google.ik_sdk.loader

import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

suspend fun AdHolderReleaser.PreloadCoroutine(
    iterator: Iterator<IKAdapterDto>,
    scope: CoroutineScope,
): Boolean {
    // Lần lượt load các adapter bật preload, dừng khi có adapter load thành công
    while (iterator.hasNext()) {
        // An exception from next() ends the loop, since the iterator cannot move past that element.
        val next = runCatching { iterator.next() }
        if (next.isFailure) break
        val item = next.getOrNull()
        if (item != null && item.enablePreload == true) {
            AdLogger.log("loadAdAndWait", LoadAdAndWaitLog)
            val response = CompletableDeferred<Boolean>()

            // An unknown network has no loader and completes false, moving on to the next adapter.
            val loaderInstance = when (item.adNetwork) {
                AdNetwork.AD_MOB.value -> getAdMobAdapter()
                AdNetwork.AD_MAX.value -> getMaxAdapter()
                AdNetwork.AD_MANAGER.value -> getManagerAdapter()
                AdNetwork.AD_FAIR_BID.value -> getFairBidAdapter()
                AdNetwork.AD_IK.value -> getFallbackAdapter()
                else -> null
            }
            if (loaderInstance != null) {
                loaderInstance.load(scope, item, DeferredLoadCallback(response))
            } else {
                response.complete(false)
            }

            // Waits for each adapter in turn, so loads run one at a time, never in parallel.
            if (response.await()) return true
        }
    }
    // Returns false when no preload-enabled adapter succeeded, including on an empty iterator.
    return false
}
