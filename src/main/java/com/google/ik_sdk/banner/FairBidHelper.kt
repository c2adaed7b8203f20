/*
 * FairBidHelper keeps process-wide FairBid start-up state: the last app key, an initialized flag
 * and an atomic initializing flag. init stores the key and returns early when FairBid is already
 * initialized or initialization is already running. It also returns early when the SDK class
 * cannot be loaded, resetting the flag; otherwise it starts fairBidInitCoroutine on
 * Dispatchers.IO.
 */
package com.google.ik_sdk.banner

import com.fyber.FairBid
import com.google.ik_sdk.ad.InitStartLog
import com.google.ik_sdk.util.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object FairBidHelper {
    var appKey: String? = null
    var initialized: Boolean = false
    /**
     * Set by init and cleared by fairBidInitCoroutine on failure, or by initTimeout after 30 s.
     */
    val initializing = AtomicBoolean(false)

    fun init(appKey: String) {
        FairBidHelper.appKey = appKey
        AdLogger.log("IKFairBidHelper", InitStartLog)
        if (initialized) return
        // compareAndSet from false to true lets only one caller through until the flag is cleared
        // again.
        if (!initializing.compareAndSet(false, true)) return
        if (!isFairBidAvailable()) {
            initializing.set(false)
            return
        }

        CoroutineScope(Dispatchers.IO).launch { fairBidInitCoroutine(appKey) }
    }

    fun isFairBidAvailable(): Boolean {
        return runCatching {
            // Class.forName throws when FairBid is not on the classpath, and getOrElse turns that
            // into false.
            Class.forName(FairBid::class.java.name)
            AdLogger.info("IKFairBidHelper", FairBidAvailableLog)
            true
        }.getOrElse {
            AdLogger.info("IKFairBidHelper", FairBidMissingLog)
            false
        }
    }

    // Waits up to two seconds for a running initialization, then retries it with the stored key
    suspend fun awaitInit(): Boolean {
        if (!isFairBidAvailable()) return false
        if (initialized) return true
        if (initializing.get()) delay(1_000)
        if (initializing.get()) delay(500)
        if (initializing.get()) delay(500)
        // Retries with the key stored by the latest init call, which only starts again if
        // initializing has been cleared.
        if (!initialized && appKey != null) init(appKey!!)
        return initialized
    }
}
