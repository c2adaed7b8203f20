/*
 * Loads an ad through loadAdCore with the activity and listener and stores its result in the
 * shared ref.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import app.ads.AdAnalytics
import kotlin.jvm.internal.Ref
import listener.AdsCallback

internal suspend fun splashAdLoadCoroutine(
    adsLoaded: Ref.ObjectRef<Boolean?>,
    activity: Activity,
    adListener: AdsCallback
) {
    adsLoaded.element = AdAnalytics.instance.loadAdCore(activity, adListener)
}
