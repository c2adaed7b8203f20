/*
 * Reports one adapter's load result back to loadSingleAd. It logs, bumps the shared loaded or
 * failed counter, then resumes the suspended coroutine so that loadFirstAds can tally the results.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

class FirstAdLoadListener(
    private val loadedCount: AtomicInteger,
    private val continuation: CancellableContinuation<Unit>,
    private val dto: IKAdapterDto,
    private val failedCount: AtomicInteger,
) : AdLoadListener {
    override fun onAdLoaded() {
        AdManager.loadLog("loadFirstAds", LoadFirstLoadedLog(dto))
        loadedCount.incrementAndGet()
        // The isActive check stops a repeated or late callback from resuming a second time; the
        // counter still increments on every call.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onAdLoadFail(error: IKAdError) {
        AdManager.loadLog("loadFirstAds", LoadFirstFailDetailLog(dto, error))
        failedCount.incrementAndGet()
        if (continuation.isActive) continuation.resume(Unit)
    }
}
