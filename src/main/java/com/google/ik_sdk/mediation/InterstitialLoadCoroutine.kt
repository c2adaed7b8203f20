/*
 * Loads an AdMob interstitial through FairBid. FairBid is started first whenever the shared
 * DTECustomEvent status is not INITIALIZED_SUCCESS. The start marks the status INITIALIZING, finds
 * an Activity and reads the placement on a background dispatcher. It then calls FairBidInitializer
 * with a callback that ignores the result. The new loader's load is launched on the main thread.
 */
package com.google.ik_sdk.mediation

import android.app.Activity
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.ik_sdk.aps.AdErrorReporter
import com.google.ik_sdk.interstitial.FairBidInitializer
import com.google.ik_sdk.state.InitStatus
import com.google.ik_sdk.util.ActivityTracker
import com.dortalor.android.sdk.mediation.admob.custom.dte.DTECustomEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Same flow as the banner load, but it stores an AdEventTracker2 as the interstitial loader.
 */
suspend fun CoroutineScope.interstitialLoadCoroutine(
    configuration: MediationInterstitialAdConfiguration,
    event: DTECustomEvent,
    loadCallback: MediationAdLoadCallback<*, *>,
) {
    if (DTECustomEvent.status != InitStatus.INITIALIZED_SUCCESS) {
        DTECustomEvent.status = InitStatus.INITIALIZING
        var activity = configuration.context as? Activity
        if (activity == null) {
            // Without an Activity context, this uses the last non-null Activity in
            // ActivityTracker; with neither, status becomes INITIALIZED_FAILURE and AdMob gets
            // error code 0.
            activity = ActivityTracker.activities.values.filterNotNull().lastOrNull()
            if (activity == null) {
                DTECustomEvent.status = InitStatus.INITIALIZED_FAILURE
                // Reports the failure to loadCallback before returning.
                AdErrorReporter.reportLoadFailure(0, "No Activity available to initialize FairBid.", "com.google.ads.mediation.ikm_sdk.customevent", loadCallback)
                return
            }
        }
        val placement = withContext(Dispatchers.Default) {
            configuration.stateForConfiguration()
        }
        if (placement != null) {
            // A thrown exception is swallowed, and a null placement skips the start; either way
            // the interstitial load below still goes ahead.
            runCatching {
                FairBidInitializer.initialize(activity, placement, NoOpInterstitialAdCallback())
            }
        }
    }
    event.interstitialLoader = AdEventTracker2(configuration, loadCallback)
    // This runs in its own main-thread scope, not the caller's, so the function returns at once
    // and the load outlives the caller's cancellation.
    event.interstitialLoader?.let { interstitialAd ->
        CoroutineScope(Dispatchers.Main)
            .launch { interstitialAd.loadInterstitialAd() }
    }
}
