package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicInteger

/**
 * Загрузка одного адаптера через suspendCancellableCoroutine.
 */
internal class LoadAdCoroutine(
    private val label: String,
    private val adapter: IKAdapterDto,
    private val loadedCount: AtomicInteger,
) {
    /**
     * Suspends until the adapter's listener reports loaded or failed.
     */
    suspend fun CoroutineScope.load() {
        AdManager.log("loadAdLabel", ProcessAdLogMessage(label, adapter))

        // An unmatched adNetwork, or a null ikAdLoader, starts no load, so this suspends until
        // cancelled.
        return suspendCancellableCoroutine { continuation ->

            val adLoadListener = CountingAdLoadCallback(loadedCount, continuation, label, adapter)
            when (adapter.adNetwork) {
                AdNetwork.AD_MOB.value -> AdManager.adMobLoader().load(this, adapter, adLoadListener = adLoadListener)
                AdNetwork.AD_MANAGER.value -> AdManager.adManagerLoader()?.load(this, adapter, adLoadListener = adLoadListener)
                AdNetwork.AD_IK.value -> AdManager.ikAdLoader()?.load(this, adapter, adLoadListener = adLoadListener)
            }
        }
    }
}
