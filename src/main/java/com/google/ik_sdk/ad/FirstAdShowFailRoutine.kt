/*
 * Handles a failed first-ad show. It tells the listener, cancels the pending job held in the
 * shared ref, then logs and reports the time elapsed since startTime as an app_start_track event
 * with status show_failed.
 */
package com.google.ik_sdk.ad

import listener.AdsCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ads.AdAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class FirstAdShowFailRoutine(
    private val listener: AdsCallback?,
    private val error: IKAdError,
    private val callbackRef: Ref.ObjectRef<Job?>,
    private val startTime: Long
) {

    suspend fun run() {
        listener?.onAdsShowFail(error)
        callbackRef.element?.cancel(null)
        // Elapsed milliseconds since startTime; the same value goes to both the log and the event.
        val currentTIme = System.currentTimeMillis() - startTime

        AdAnalytics.logAndRunTask("logAdEvent", FirstOpenTimeLog("First Ads fail", currentTIme))
        AdAnalytics.instance.sendAdEvent(
            "app_start_track",
            currentTIme,
            0,
            "show_failed",
            "",
            error
        )
    }
}
