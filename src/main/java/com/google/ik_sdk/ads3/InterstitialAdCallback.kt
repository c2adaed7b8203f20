/*
 * Turns interstitial show events into updates on the caller's CmpLoadFailCallback state, plus
 * tracking and debug logs. On progress it fires and clears the stored loading callback. On dismiss
 * it clears the shared references, resets AdsInitState.resetPending, posts adsDismiss on the main
 * dispatcher and cancels the retry job. On failure it forwards the error and tracks show_failed.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.ad.CmpLoadFailCallback
import com.google.ik_sdk.ad.adsDismiss
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdLoadErrorListener
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.util.AdsInitState
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal class InterstitialAdCallback(
    private val callback: AdLoadErrorListener?,
    private val manager: AdsManager,
    private val screenId: String
) : AdShowCallback {

    /**
     * With a listener set, calls loadingRef with the revenue and the tag inter, then nulls
     * loadingRef and callbackRef so this fires once. return@let leaves only the let block, so the
     * onAdsShowed log runs either way.
     */
    override fun onAdProgress(revenue: Int) {
        callback?.let { listener ->
            (listener as CmpLoadFailCallback).apply {
                @Suppress("UNCHECKED_CAST")
                (loadingRef.element as ((Int, String) -> Unit)?)?.invoke(revenue, "inter")
                loadingRef.element = null
                callbackRef.element = null
            }
            return@let
        }
        manager.showLogD("showInterstitialAd_2") { OnAdsShowedLog(screenId).invoke() }
    }

    /**
     * Clears callbackRef and timeoutRef before adsDismiss is posted to the main thread, then
     * cancels any Job held in retryRef.
     */
    override fun onAdDismiss() {
        manager.showLogD("showInterstitialAd_2") { DismissLogMessage(screenId).invoke() }
        callback?.let { listener ->
            (listener as CmpLoadFailCallback).let { fail ->
                AdsInitState.resetPending = false
                fail.callbackRef.element = null
                fail.timeoutRef.element = null
                AdsUtils.launchOn(manager.scope, Dispatchers.Main) { adsDismiss(fail.adCallback) }
                (fail.retryRef.element as Job?)?.cancel(null)
            }
        }
    }

    /**
     * The listener hears the error before tracking runs. The show_failed event carries the error
     * code and message as parameters.
     */
    override fun onAdShowFail(error: IKAdError) {
        callback?.let { listener ->
            (listener as CmpLoadFailCallback).handleLoadFail(error)
        }
        val errorCodeParam = "error_code" to error.code.toString()
        val messageParam = "message" to error.message

        AdTracker.trackAdShow("inter", "show_failed", screenId, errorCodeParam, messageParam)
        manager.showLogD("showInterstitialAd_2") {
            ScreenShowFailLogger(screenId, error).invoke()
        }
    }

    override suspend fun awaitResult(revenue: Int) {
        // Nothing to do here for interstitials.
    }
}
