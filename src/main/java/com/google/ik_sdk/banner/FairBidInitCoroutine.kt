/*
 * Starts the FairBid SDK using an activity taken from ActivityTracker, retrying the lookup twice
 * at one-second intervals. With no activity found, or when configure or start throws, it clears
 * FairBidHelper.initializing so that init can run again. After an attempt it launches initTimeout,
 * which clears the flag after 30 seconds.
 */
package com.google.ik_sdk.banner

import android.content.Context
import com.fyber.FairBid
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun fairBidInitCoroutine(appId: String) {
    var activity = findActivity()
    if (activity == null) { delay(1_000); activity = findActivity() }
    if (activity == null) { delay(1_000); activity = findActivity() }
    if (activity == null) { FairBidHelper.initializing.set(false); return }

    runCatching { AdLogger.log("IKFairBidHelper", RunInitLog)
        FairBid.configureForAppId(appId)
            .withFairBidListener(FairBidListener())
            .start(activity!!)
    }.onFailure { FairBidHelper.initializing.set(false)
        AdLogger.log("IKFairBidHelper", InitFailLog(it))
    }
    // Launched after both success and failure, so the initializing flag ends up false within 30 s
    // either way.
    CoroutineScope(Dispatchers.Default).launch { initTimeout() }
}

// First non-null entry among the tracked activities
private fun findActivity(): Context? =
    ActivityTracker.activities.filterValues { it != null }.values.firstOrNull() as Context?
