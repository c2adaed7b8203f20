/*
 * Starts FairBid for each given placement when AdMob initializes the adapter, then reports to
 * AdMob's InitializationCompleteCallback. The context is used as the Activity, or else the last
 * non-null one in ActivityTracker. With neither, DTECustomEvent's status becomes
 * INITIALIZED_FAILURE and the init fails.
 */
package com.google.ik_sdk.mediation

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.ik_sdk.interstitial.FairBidInitializer
import com.google.ik_sdk.state.InitStatus
import com.google.ik_sdk.util.ActivityTracker
import com.dortalor.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sdkInitCoroutine(
    context: Context,
    completionCallback: InitializationCompleteCallback,
    placements: List<String>,
) {
    var activity = context as? Activity
    if (activity == null) {
        activity = ActivityTracker.activities.values.filterNotNull().lastOrNull()
        if (activity == null) {
            DTECustomEvent.status = InitStatus.INITIALIZED_FAILURE
            completionCallback.onInitializationFailed("not have activity")
            return
        }
    }
    // Success is reported to completionCallback once FairBid's start has been asked for every
    // placement. An empty placement list initializes nothing.
    withContext(Dispatchers.Default) { placements }.forEach { placementId ->
        FairBidInitializer.initialize(activity, placementId, NoOpAdCallback())
    }
    // Results from FairBidInitializer go to NoOpAdCallback and are not checked here; an exception
    // thrown by initialize ends the function before this call.
    completionCallback.onInitializationSucceeded()
}
