/*
 * Runs when the splash timer finishes: it logs the finish and starts the show continuation only if
 * isShowing was still false.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import app.ads.AdAnalytics

suspend fun splashShowTimeout(
    isShowing: AtomicBoolean,
    activity: Activity,
    listener: CmpLoadFailCallback
) {
    AdAnalytics.logAndRunTask("showSplashScreenAd", OnFinishLog)
    if (isShowing.compareAndSet(false, true)) {
        AdAnalytics.logAndRunTask("runningShowFirstAd", StartRunMessageThird)
        runningShowFirstAdContinuation(
            false, activity, listener
        )
    }
}
