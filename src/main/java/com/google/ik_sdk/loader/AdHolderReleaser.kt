package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.util.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * A format's ad manager: the format's config, one loader per network, the scope its loads and
 * shows run in, and whether one of its ads is on screen now.
 */
abstract class AdHolderReleaser {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** True from the moment one of this format's ads shows until it is dismissed. */
    @Volatile
    var isAdShowing: Boolean = false

    /** True while the format holds its ads back from a new load; timeoutReleaseJob clears it after 30 s. */
    @Volatile
    var isHolding: Boolean = false
        private set

    fun setHolding(isHolding: Boolean) {
        this.isHolding = isHolding
    }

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
     * which LoadBackupAdCoroutine loads; null where the tree reads none for the format.
     */
    open suspend fun getBackupAdapter(): IKAdapterDto? = null

    /**
     * The format's config that the backup load checks: while it is there and the hyper timer runs,
     * the backup takes its adapter's "hyper" unit; null where the format keeps none.
     */
    open val hyperConfig: Any?
        get() = null

    /** Logs a step of one of this format's jobs (e.g. "loadBackupAd") under the format's name. */
    fun log(tag: String, message: () -> String) {
        AdLogger.log(getAdFormat().value) { "$tag: ${message()}" }
    }

    companion object {
        /**
         * Ends the job a show started beside it (the wait that holds the format's show lock), once
         * the ad has shown, been dismissed or failed.
         */
        @JvmStatic
        fun cancelJob(job: Job?) {
            job?.cancel()
        }
    }
}
