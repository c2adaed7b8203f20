/*
 * Makes sure a single unit's load outcome reaches the loader's callback at most once. onAdLoaded
 * and onAdLoadFail race to flip one atomic flag, and only the call that flips it logs and forwards
 * to adLoadCallback. handle only reads the flag, logging the outgoing request if no result has
 * come in yet.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Carries one unit's load result from the network's own listener to the loader's callback. The
 * first result wins; a later one (a second network callback) is dropped.
 */
class AdResultHandler(
    val adNetworkType: String,
    val unit: IKAdUnitDto,
    val adLoadCallback: AdLoadCallback
) {
    /**
     * Goes from false to true once and is never reset, so one handler serves exactly one load.
     */
    private val reported = AtomicBoolean(false)

    fun onAdLoaded(loader: AdLoader2, scope: CoroutineScope, ad: IKSdkBaseLoadedAd?, placement: String, extra: Any?) {
        // compareAndSet makes the check and the claim one atomic step, so a success and a failure
        // arriving on different threads cannot both report.
        if (!reported.compareAndSet(false, true)) return
        loader.logMessage("loadCoreAd onAdLoaded $placement")
        adLoadCallback.onAdLoadedData(adNetworkType, ad)
    }

    fun onAdLoadFail(loader: AdLoader2, error: IKAdError, placement: String) {
        // This is the same claim as onAdLoaded, so a failure after a success, or a second failure,
        // is dropped.
        if (!reported.compareAndSet(false, true)) return
        loader.logMessage("loadCoreAd onAdFailedToLoad $placement: $error")
        adLoadCallback.onAdError(adNetworkType, error)
    }

    /** The request is out; its result follows through the network's listener. */
    fun handle(loader: AdLoader2, placement: String) {
        // This is only a read, not a claim, so logging the request leaves a later result free to
        // report; if a result already arrived, the request log is skipped.
        if (!reported.get()) {
            loader.logMessage("loadCoreAd requested ${unit.adUnitId} for $placement")
        }
    }
}
