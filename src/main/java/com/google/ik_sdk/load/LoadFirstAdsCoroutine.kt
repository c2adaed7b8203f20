package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.loader.AdLoader2
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Loads one adapter's ad and suspends until its listener reports. Results go into the counters
 * shared across the round.
 */
class LoadFirstAdsCoroutine(
    private val adapterDto: IKAdapterDto,
    private val scope: CoroutineScope,
    private val loadedCount: AtomicInteger,
    private val failedCount: AtomicInteger
) {

    // Suspends until the adapter's loader reports loaded or failed.
    suspend operator fun invoke() {
        AdManager.log("loadFirstAds", LoadFirstAdProcessMessage(adapterDto))
        // Resumes through FirstAdLoadCallback once a load starts. If the listener never fires, this
        // waits until the surrounding job is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = FirstAdLoadCallback(loadedCount, continuation, adapterDto, failedCount)
            // An adNetwork value that matches no branch starts no load, so it is counted as
            // failed and the suspension is resumed here.
            val started = when (adapterDto.adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    AdManager.adMobLoader().load(scope, adapterDto, listener)
                    true
                }
                AdNetwork.AD_MANAGER.value -> {
                    AdManager.adManagerLoader()?.let { it.load(scope, adapterDto, listener); true } ?: false
                }
                AdNetwork.AD_MAX.value -> {
                    // The Max, FairBid and IK loaders may be null. A null loader starts no load,
                    // and is handled like an unmatched network.
                    AdManager.maxTask.value?.let { it.load(scope, adapterDto, listener); true } ?: false
                }
                AdNetwork.AD_FAIR_BID.value -> {
                    (AdManager.fairBidTask.value as AdLoader2?)?.let { it.load(scope, adapterDto, listener); true } ?: false
                }
                AdNetwork.AD_IK.value -> {
                    AdManager.ikAdLoader()?.let { it.load(scope, adapterDto, listener); true } ?: false
                }
                else -> false
            }
            if (!started) {
                failedCount.incrementAndGet()
                continuation.resume(Unit)
            }
        }
    }
}
