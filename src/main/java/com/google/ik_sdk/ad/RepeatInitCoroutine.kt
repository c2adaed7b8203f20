package com.google.ik_sdk.ad

import android.app.Activity
import app.ads.AdAnalytics
import kotlinx.coroutines.launch
import listener.AdsCallback

/**
 * Launches itself again in the SDK scope.
 */
internal suspend fun RepeatInitCoroutine(activity: Activity, callback: AdsCallback) {
    // Each call launches another call in the SDK scope and returns without waiting for it.
    AdAnalytics.instance.scope.launch {
        RepeatInitCoroutine(activity, callback)
    }
}
