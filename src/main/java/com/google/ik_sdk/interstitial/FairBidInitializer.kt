/*
 * Starts the FairBid SDK for an app id behind an atomic guard flag. If initialization has already
 * succeeded, it reports success at once and clears the flag.
 */
package com.google.ik_sdk.interstitial

import android.app.Activity
import com.fyber.FairBid
import com.google.ik_sdk.listener.AdCallback
import com.google.ik_sdk.state.InitStatus
import java.util.concurrent.atomic.AtomicBoolean

internal object FairBidInitializer {

    var initState: InitStatus = InitStatus.NOT_INITIALIZED
    val isInitializing = AtomicBoolean(false)

    fun initialize(activity: Activity, appId: String, callback: AdCallback) {
        // compareAndSet lets only one caller through while the flag is set, and every other caller
        // returns without any callback.
        if (!isInitializing.compareAndSet(false, true)) return
        if (initState != InitStatus.INITIALIZED_SUCCESS) {
            initState = InitStatus.INITIALIZING

            FairBid
                .configureForAppId(appId)
                .withFairBidListener(FairBidListenerAdapter(callback))
                .start(activity)
        } else {
            callback.onSuccess()
            isInitializing.set(false)
        }
    }
}
