/*
 * Runs startup work when no activities are tracked. It stops the pending cleanup task, and on
 * devices IKUtils reports as Chinese it also sets up ads, loads them and starts AdNetworkHub.
 */
package com.google.ik_sdk.util

import com.google.ik_sdk.ads.AdManager
import com.google.ik_sdk.banner2.AdNetworkHub
import com.dortalor.android.sdk.utils.IKUtils
import kotlinx.coroutines.CoroutineScope

class SdkStartupJob {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (ActivityTracker.activities.isEmpty()) {
            AdConfig2.mainHandler?.removeCallbacks(AdConfig2.cleanupTask)
            AdConfig2.timerRunning = false
        }
        // An exception from any step is caught here, and the steps after it are skipped.
        runCatching {
            if (IKUtils.isChineseDevice() && ActivityTracker.activities.isEmpty()) {
                AdManager.initChinaAds()
                // This name is fully qualified because the AdManager from the load package is a
                // different class from the one imported above.
                com.google.ik_sdk.load.AdManager.loadAds()
                AdNetworkHub.startHub()
            }
        }
    }
}
