package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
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
        AdConfigHolder.logLoad("loadFirstAds", LoadFirstAdStartLogMessage(adapterDto))
        // Resumes only through FirstAdLoadCallback. If the listener never fires, this waits until
        // the surrounding job is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = FirstAdLoadCallback(loadedCount, continuation, adapterDto, failedCount)
            // An adNetwork value that matches no branch starts no load, so this suspension is
            // never resumed by a callback.
            when (adapterDto.adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    AdConfigHolder.admobLoader.loadAd(scope, adapterDto, listener)
                }
                AdNetwork.AD_MANAGER.value -> {
                    AdConfigHolder.adManagerLoader.loadAd(scope, adapterDto, listener)
                }
                AdNetwork.AD_MAX.value -> {
                    // The Max, FairBid and IK loaders may be null. A null loader makes the call a
                    // no-op, and the coroutine stays suspended.
                    AdConfigHolder.maxLoader?.loadAd(scope, adapterDto, listener)
                }
                AdNetwork.AD_FAIR_BID.value -> {
                    AdConfigHolder.fairBidLoader?.loadAd(scope, adapterDto, listener)
                }
                AdNetwork.AD_IK.value -> {
                    AdConfigHolder.ikLoader?.loadAd(scope, adapterDto, listener)
                }
            }
        }
    }
}
