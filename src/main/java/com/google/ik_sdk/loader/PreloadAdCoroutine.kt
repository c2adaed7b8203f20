/*
 * Preloads ads for one adapter when its network is one of five supported ones and preload is
 * enabled, picking the matching loader from the releaser. Both early exits count the latch down,
 * so a caller waiting on it is released. The load is started under the mutex with a
 * LatchLoadCallback, which counts down and records success when the result arrives.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal suspend fun PreloadAdCoroutine(
    adapterDto: IKAdapterDto,
    adHolderReleaser: AdHolderReleaser,
    latch: CountDownLatch,
    semaphore: Mutex,
    rootScope: CoroutineScope,
    isSuccess: AtomicBoolean
) {
    val network = adapterDto.adNetwork

    val supported =
        network == AdNetwork.AD_MOB.value ||
                network == AdNetwork.AD_MAX.value ||
                network == AdNetwork.AD_MANAGER.value ||
                network == AdNetwork.AD_IK.value ||
                network == AdNetwork.AD_FAIR_BID.value

    // An enablePreload value of null counts as disabled.
    if (!supported || adapterDto.enablePreload != true) {
        latch.countDown()
        return
    }

    val adLoader: AdLoader2? = when (network) {
        AdNetwork.AD_MOB.value -> adHolderReleaser.getAdMobAdapter()
        AdNetwork.AD_MAX.value -> adHolderReleaser.getMaxAdapter()
        AdNetwork.AD_MANAGER.value -> adHolderReleaser.getManagerAdapter()
        AdNetwork.AD_FAIR_BID.value -> adHolderReleaser.getFairBidAdapter()
        AdNetwork.AD_IK.value -> adHolderReleaser.getFallbackAdapter()
        else -> null
    }

    if (adLoader == null) {
        latch.countDown()
        return
    }

    // The mutex lets only one coroutine at a time start a load.
    semaphore.withLock {
        adLoader.load(
            coroutineScope = rootScope,
            adapterDto = adapterDto,
            adLoadListener = LatchLoadCallback(isSuccess, latch)
        )
    }
}
