/*
 * Loads native ads for one id through all of its configured adapters at once and reports a single
 * outcome to the delegate. Each adapter entry is routed by its network value to the matching
 * loader. Each entry that has a loader gets its own LatchLoadListener, and all of these listeners
 * share one latch and one success flag. After the wait ends, the delegate hears onAdLoaded if the
 * flag is set. Otherwise a job that registers the delegate is launched in the calling scope.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun CoroutineScope.loadNativeAdsCoroutine(id: String, delegate: AdLoadListener) {
    val list: List<IKAdapterDto> =
        AdNetworkRouter.getAdapters(id).orEmpty()

    // A null or empty adapter list fails at once with NO_DATA_TO_LOAD_AD, before any latch exists.
    if (list.isEmpty()) {
        AdLogger.log("IKNativeController_", NoDataLoadFailLog)
        delegate.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // Holds one count per entry, so three entries need three countDowns, either from a listener or
    // from a skip branch below.
    val latch = CountDownLatch(list.size)
    val hasAnyAdLoaded = AtomicBoolean(false)

    list.iterator().forEach { item ->
        when (item.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                val loader = AdNetworkRouter.getAdMobAdapter()
                if (loader != null) {
                    loader.load(this, item, LatchLoadListener(hasAnyAdLoaded, latch))
                } else {
                    // When no loader is available, this entry is counted down here so that the
                    // await below can still finish.
                    latch.countDown()
                }
            }
            AdNetwork.AD_MAX.value -> {
                val loader = AdNetworkRouter.getMaxAdapter()
                if (loader != null) {
                    loader.load(this, item, LatchLoadListener(hasAnyAdLoaded, latch))
                } else {
                    latch.countDown()
                }
            }
            AdNetwork.AD_MANAGER.value -> {
                val loader = AdNetworkRouter.getManagerAdapter()
                if (loader != null) {
                    loader.load(this, item, LatchLoadListener(hasAnyAdLoaded, latch))
                } else {
                    latch.countDown()
                }
            }
            else -> {
                // Entries with an unrecognised network are also counted down without loading.
                latch.countDown()
            }
        }
    }

    // Waits until the count reaches zero.
    latch.await()
    if (hasAnyAdLoaded.get()) {
        delegate.onAdLoaded()
    } else {
        // With no success, the delegate is handed to registerLoadListenerJob in a child coroutine
        // instead of getting a failure callback.
        launch { registerLoadListenerJob(delegate) }
    }
}
