/*
 * Reports the first shown ad: it notifies the callback, cancels the job held in callbackRef, then
 * logs the time elapsed since startTime and sends an app_start_track "showed" event with the
 * source id and format.
 */
package com.google.ik_sdk.ad

import listener.AdsCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.ads.AdAnalytics

suspend fun firstAdShown(
    adCallback: AdsCallback?,
    callbackRef: Ref.ObjectRef<Job?>,
    startTime: Long,
    adSourceId: Int,
    format: String
) {
    adCallback?.onAdsShowed()
    callbackRef.element?.cancel(null)
    val analytics = AdAnalytics.instance
    // For example, a startTime of 1000 with a current time of 3500 gives an elapsed value of 2500.
    val elapsed = System.currentTimeMillis() - startTime
    AdAnalytics.logAndRunTask(
        "logAdEvent",
        FirstOpenTimeLog(
            "First Ads showed",
            elapsed
        )
    )
    analytics.sendAdEvent("app_start_track", elapsed, adSourceId, "showed", format, null)
}
