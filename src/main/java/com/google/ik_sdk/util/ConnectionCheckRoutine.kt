package com.google.ik_sdk.util

import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import app.ads.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectionCheckRoutine(
    private val scope: CoroutineScope
) {
    /**
     * Returns the cached state; a refresh launched here can only affect later calls.
     */
    fun check(): Boolean {
        // fast path, already connected -> true.
        if (ActivityTracker.enabled) return true
        // fire async network-type check (best-effort).
        scope.launch {
            val context = AppContextHolder.lock.applicationContextOrNull()
            if (context != null) {
                val type = AdDataRepository.getNetworkConnectionType(context)
                ActivityTracker.networkType = type
                // Every network type except NotConnect counts as connected.
                ActivityTracker.enabled = type != SDKNetworkType.NotConnect
            }
        }
        return ActivityTracker.enabled
    }
}

/**
 * The connection state as the SDK caches it; a refresh runs in this scope for later calls.
 */
fun CoroutineScope.checkConnectionAvailable(): Boolean = ConnectionCheckRoutine(this).check()
