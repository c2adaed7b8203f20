package com.google.ik_sdk.ad

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import sdkcore.SdkCore

/**
 * Runs when the timer ends. compareAndSet makes this a no-op if a tick already started the first
 * ad.
 */
suspend fun splashShowTimeout(
    isShowing: AtomicBoolean,
    activity: Activity,
    listener: CmpLoadFailCallback
) {
    SdkCore.adLogRun(SdkCore.controller, "showSplashScreenAd", OnFinishLog)
    if (isShowing.compareAndSet(false, true)) {
        SdkCore.adLogTask("runningShowFirstAd", StartRunMessageThird)
        runningShowFirstAd(
            false, activity, listener
        )
    }
}
