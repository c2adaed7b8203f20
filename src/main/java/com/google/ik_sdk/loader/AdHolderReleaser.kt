/*
 * Holds one ad format's state and drives its loads through that format's per-network loaders.
 * fetchAdIds reads the format's config into sdkConfig and returns its adapters. loaderOf matches
 * an adapter to a loader by network name, and loadLoader turns that loader's callback-based load
 * into a suspending Boolean. processQueue runs those loads in batches and stops after the first
 * batch that loaded an ad, while addCallback sends a listener to the backup adapter's loader.
 * Loads launched here run in the shared main-thread scope, whose SupervisorJob keeps one failed
 * child from cancelling the others.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * A format's ad manager: the format's config, one loader per network, the scope its loads and
 * shows run in, and whether one of its ads is on screen now.
 */
abstract class AdHolderReleaser {
    /**
     * Runs on the main dispatcher. The SupervisorJob means a failing load coroutine cancels
     * neither its sibling loads nor the scope itself.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** True from the moment one of this format's ads shows until it is dismissed. */
    @Volatile
    var isAdShowing: Boolean = false

    /** True while the format holds its ads back from a new load; timeoutReleaseJob clears it after 30 s. */
    @Volatile
    var isHolding: Boolean = false
        /**
         * Outside the class, writes go through setHolding; the field cannot be assigned directly.
         */
        private set

    fun setHolding(isHolding: Boolean) {
        this.isHolding = isHolding
    }

    /**
     * Its value is the tag that log files every message of this format under.
     */
    abstract fun getAdFormat(): IKAdFormat

    /** The format's ad config, waited for until the SDK has stored it (null without it). */
    abstract suspend fun awaitReward(): Any?

    /** Loads the format's ad config from the remote config into the SDK's store. */
    abstract suspend fun fetchRewardConfig(): Any?

    /** The format's loader on each network; null where the format has none. */
    abstract fun getAdMobAdapter(): AdLoader2?

    abstract fun getManagerAdapter(): AdLoader2?

    abstract fun getMaxAdapter(): AdLoader2?

    abstract fun getFairBidAdapter(): AdLoader2?

    abstract fun getFallbackAdapter(): AdLoader2?

    /**
     * The format's backup adapter from the SDK's store (ads3's loader of the format's backup ad),
     * which LoadBackupAdCoroutine loads; null where the format reads none.
     */
    open suspend fun getBackupAdapter(): IKAdapterDto? = null

    /**
     * The format's config that the backup load checks: while it is there and the hyper timer runs,
     * the backup takes its adapter's "hyper" unit; null where the format keeps none.
     */
    open val hyperConfig: Any?
        get() = null

    /** The format's ad config as fetchAdIds last read it (its load mode, queue size and adapters). */
    @Volatile
    var sdkConfig: IKSdkBaseDto? = null

    /** The adapters that serve a screen's ad: the format's config (awaitReward), kept in sdkConfig. */
    suspend fun fetchAdIds(screenId: String): List<IKAdapterDto>? {
        // A config that is missing or of another type keeps the previous sdkConfig, so a failed
        // wait does not wipe adapters read earlier. The result is null only when no config was
        // ever read.
        sdkConfig = awaitReward() as? IKSdkBaseDto ?: sdkConfig
        return sdkConfig?.adapters
    }

    /** The format's loader on the network that an adapter names, or null where the format has none. */
    fun loaderOf(adapter: IKAdapterDto?): AdLoader2? =
        listOfNotNull(getAdMobAdapter(), getManagerAdapter(), getMaxAdapter(), getFairBidAdapter(), getFallbackAdapter())
            .firstOrNull { adapter != null && it.adNetworkName() == adapter.adNetwork }

    /**
     * Loads an adapter through its network's loader and waits for the outcome: true once it loaded
     * (or its pool already held the ad), false on its error or without a loader.
     */
    suspend fun loadLoader(adapter: IKAdapterDto): Boolean {
        // An adapter whose network matches no loader fails at once, without suspending or starting
        // a load.
        val loader = loaderOf(adapter) ?: return false
        val loaded = CompletableDeferred<Boolean>()
        // LoadResultCallback carries the outcome into loaded. The await below then suspends until
        // the loader reports, with no time limit of its own.
        loader.load(scope, adapter, LoadResultCallback(loaded))
        return loaded.await()
    }

    /**
     * Hands a listener to the format's backup adapter (getBackupAdapter), whose network loader
     * reports to it on scope; without one it hears NO_DATA_TO_LOAD_AD.
     */
    fun addCallback(scope: CoroutineScope, listener: AdLoadListener) {
        // The backup adapter is read inside the launched coroutine because getBackupAdapter
        // suspends, so addCallback itself returns at once.
        scope.launch {
            val backup = getBackupAdapter()
            val loader = loaderOf(backup)
            // A missing backup adapter and one whose network has no loader end in the same
            // NO_DATA_TO_LOAD_AD error.
            if (backup == null || loader == null) {
                listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
                return@launch
            }
            loader.load(scope, backup, listener)
        }
    }

    /** Logs a step of one of this format's jobs (e.g. "loadBackupAd") under the format's name. */
    fun log(tag: String, message: () -> String) {
        AdLogger.log(getAdFormat().value) { "$tag: ${message()}" }
    }

    companion object {
        /**
         * Loads the adapters in queue order, maxQueue of them at a time (at least one); the listener
         * hears onAdLoaded once a batch has loaded one, else NO_AD_FROM_SERVER after the last.
         */
        @JvmStatic
        suspend fun processQueue(
            owner: AdHolderReleaser, scope: CoroutineScope, maxQueue: Int, adapters: List<IKAdapterDto>,
            listener: AdLoadListener
        ) {
            // The batch's coroutines share this flag, and any of them may mark a success; it is
            // read only after the whole batch has finished.
            val flag = AtomicBoolean(false)
            // chunked splits the queue into batches in order. For example, five adapters with
            // maxQueue 2 give [a,b], [c,d], [e], and a maxQueue of 0 or less is raised to 1,
            // giving one load per batch.
            val iterator = adapters.chunked(maxOf(maxQueue, 1)).iterator()
            while (iterator.hasNext()) {
                // Every load of a batch starts at once, and awaitAll waits for all of them, so a
                // fast success still waits for its slower batch-mates before the listener hears
                // it.
                iterator.next().map { entry ->
                    scope.async { if (owner.loadLoader(entry)) flag.set(true) }
                }.awaitAll()
                // After a batch with any success, later batches are never started.
                if (flag.get()) {
                    listener.onAdLoaded()
                    return
                }
            }
            // This is also reached for an empty adapter list, since no batch runs.
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER))
        }

        /**
         * Ends the job a show started beside it (the wait that holds the format's show lock), once
         * the ad has shown, been dismissed or failed.
         */
        @JvmStatic
        fun cancelJob(job: Job?) {
            // A null job is skipped, and cancelling a job that has already finished has no effect.
            job?.cancel()
        }
    }
}
