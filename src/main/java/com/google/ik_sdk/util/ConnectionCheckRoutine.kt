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
        if (ActivityTracker.isConnected) return true
        // fire async network-type check (best-effort).
        scope.launch {
            val context = AppContextHolder.provider.context()
            if (context != null) {
                val type = NetworkUtils.getNetworkType(context)
                ActivityTracker.networkType = type
                // Every network type except NotConnect counts as connected.
                ActivityTracker.isConnected = type != SDKNetworkType.NotConnect
            }
        }
        return ActivityTracker.isConnected
    }
}
