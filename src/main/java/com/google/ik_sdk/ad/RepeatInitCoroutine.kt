package com.google.ik_sdk.ad

import android.app.Activity
import app.ads.AdAnalytics
import kotlinx.coroutines.launch
import listener.AdsCallback

/**
 * Launches InitAdsCoroutine in the SDK scope.
 */
internal suspend fun RepeatInitCoroutine(activity: Activity, callback: AdsCallback) {
    // Returns without waiting, because the launched init runs in the SDK scope, not the caller's.
    AdAnalytics.instance.scope.launch {
        InitAdsCoroutine(activity, callback)
    }
}
