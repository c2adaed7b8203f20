/*
 * Suspends until one adapter's ad load finishes, dispatching to the loader for the adapter's
 * network and sharing a load counter through CountingAdLoadCallback.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Загрузка одного адаптера через suspendCancellableCoroutine.
 */
internal class LoadAdCoroutine(
    private val label: String,
    private val adapter: IKAdapterDto,
    private val loadedCount: AtomicInteger,
) {
    /**
     * Declared as a CoroutineScope extension so the calling scope can be passed to each loader as
     * this.
     */
    suspend fun CoroutineScope.load() {
        AdManager.log("loadAdLabel", ProcessAdLogMessage(label, adapter))

        // An unmatched adNetwork, or a null loader, starts no load, so this resumes at once.
        return suspendCancellableCoroutine { continuation ->

            val adLoadListener = CountingAdLoadCallback(loadedCount, continuation, label, adapter)
            val started = when (adapter.adNetwork) {
                AdNetwork.AD_MOB.value -> { AdManager.adMobLoader().load(this, adapter, adLoadListener = adLoadListener); true }
                AdNetwork.AD_MANAGER.value -> AdManager.adManagerLoader()?.let { it.load(this, adapter, adLoadListener = adLoadListener); true } ?: false
                AdNetwork.AD_IK.value -> AdManager.ikAdLoader()?.let { it.load(this, adapter, adLoadListener = adLoadListener); true } ?: false
                else -> false
            }
            // A started load resumes only through the callback, so a loader that never reports
            // leaves this coroutine suspended until it is cancelled.
            if (!started) continuation.resume(Unit)
        }
    }
}
