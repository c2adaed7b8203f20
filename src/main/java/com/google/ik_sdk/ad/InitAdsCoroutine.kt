package com.google.ik_sdk.ad

import android.app.Activity
import app.ads.AdAnalytics
import listener.AdsCallback

/**
 * Initializes the SDK with the given activity.
 */
internal suspend fun InitAdsCoroutine(activity: Activity, callback: AdsCallback) {
    // The activity is registered before initialize runs, which also receives it.
    AdAnalytics.instance.setActivity(activity, null)
    AdAnalytics.instance.initialize(activity, callback)
}
