/*
 * Bridges one adapter's load result back into a suspended coroutine: whichever outcome arrives is
 * logged, then adds one to the shared loaded or failed counter, then resumes the continuation. The
 * counters are shared by all adapters in one loadAllAds batch, which reads loadedCount after every
 * job ends.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FirstAdLoadCallback(
    val loadedCount: AtomicInteger,
    val continuation: CancellableContinuation<Unit>,
    val adapterDto: IKAdapterDto,
    val failedCount: AtomicInteger
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        AdManager.log("loadFirstAds", LoadFirstAdFailMessage(adapterDto, error))
        failedCount.incrementAndGet()
        // The counter is raised before the check. Resuming only while active means a repeated
        // callback still counts but does not resume twice, which a CancellableContinuation rejects
        // with an exception.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onAdLoaded() {
        AdManager.log("loadFirstAds", LoadFirstAdLoadedMessage(adapterDto))
        loadedCount.incrementAndGet()
        if (continuation.isActive) continuation.resume(Unit)
    }
}
