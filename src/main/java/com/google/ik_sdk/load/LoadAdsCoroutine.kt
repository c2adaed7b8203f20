/*
 * Loads ads for one label. It checks a suspend flag, refreshes AdManager's config and picks the
 * enabled adapters whose label matches, sorted by showPriority. It loads all of them concurrently
 * and sends one combined result to a LabelAdLoadListener. It returns false when the flag check
 * fails or no adapter matches, and true otherwise, even when every load failed.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import com.google.ik_sdk.util.invertedFlagSuspend

internal suspend fun CoroutineScope.loadAdsCoroutine(
    listener: LabelAdLoadListener,
    adLabel: String
): Boolean {
    // A false flag ends the call with USER_PREMIUM before the config is loaded.
    if (invertedFlagSuspend().not()) {
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return false
    }
    AdManager.loadConfig()
    // With no config the function clears the loading flag, reports a failed load and returns true.
    val adModelData = AdManager.config ?: run {
        AdManager.setLoading(false)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return true
    }

    // Adapters are sorted ascending by showPriority, so priorities 3 and 1 are launched in the
    // order 1, 3, though the loads then run in parallel.
    val adapters = adModelData.adapters?.filter {
        it.enable && it.label == adLabel
    }?.sortedWith(compareBy(IKAdapterDto::showPriority))
    if (adapters.isNullOrEmpty()) {
        listener.onAdLoadFail(
            IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
        )
        return false
    }
    // Load every matching adapter in parallel and wait for all of them
    val count = AtomicInteger(0)
    adapters.map {
        launch {
            LoadAdCoroutine(adLabel, it, count).run { load() }
        }
    }.joinAll()

    // Each LoadAdCoroutine gets the shared counter, and the result is checked only after joinAll.
    // Any value above zero counts as a successful load, so 1 after three adapters is reported as
    // loaded, and 0 is reported as NO_AD_FROM_SERVER.
    if (count.get() > 0) {
        AdManager.setLoading(false)
        listener.onAdLoaded()
        AdManager.trackLabel("loadAdLabel", LoadedLogMessage(adLabel))
    } else {
        AdManager.setLoading(false)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        AdManager.trackLabel("loadAdLabel", LoadFailLogMessage(adLabel))
    }
    return true
}
