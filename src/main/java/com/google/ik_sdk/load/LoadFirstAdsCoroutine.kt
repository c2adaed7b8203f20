package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.loader.AdLoader2
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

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
        // Resumes only through FirstAdLoadCallback. If the listener never fires, this waits until
        // the surrounding job is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = FirstAdLoadCallback(loadedCount, continuation, adapterDto, failedCount)
            // An adNetwork value that matches no branch starts no load, so this suspension is
            // never resumed by a callback.
            when (adapterDto.adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    AdManager.adMobLoader().load(scope, adapterDto, listener)
                }
                AdNetwork.AD_MANAGER.value -> {
                    AdManager.adManagerLoader()?.load(scope, adapterDto, listener)
                }
                AdNetwork.AD_MAX.value -> {
                    // The Max, FairBid and IK loaders may be null. A null loader makes the call a
                    // no-op, and the coroutine stays suspended.
                    AdManager.maxTask.value?.load(scope, adapterDto, listener)
                }
                AdNetwork.AD_FAIR_BID.value -> {
                    (AdManager.fairBidTask.value as AdLoader2?)?.load(scope, adapterDto, listener)
                }
                AdNetwork.AD_IK.value -> {
                    AdManager.ikAdLoader()?.load(scope, adapterDto, listener)
                }
            }
        }
    }
}
