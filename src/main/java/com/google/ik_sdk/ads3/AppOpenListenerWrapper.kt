/*
 * Handles app open show events for one screen and writes a debug log under showAppOpenAd_2 after
 * each one. Progress is passed once to the holder's loading callback, which is then cleared.
 * Dismiss clears the holder's references and posts adsDismiss to the main thread. Show failures go
 * to the holder and to analytics.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.ad.CmpLoadFailCallback
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdLoadErrorListener
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.ad.adsDismiss
import com.google.ik_sdk.util.AdsInitState
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.Dispatchers

internal class AppOpenListenerWrapper(
    private val holder: AdLoadErrorListener?,
    private val adManager: AdsManager,
    private val screen: String,
) : AdShowCallback {
    override fun onAdProgress(progress: Int) {
        holder?.let {
            // If the holder is some other AdLoadErrorListener, this cast throws
            // ClassCastException; a null holder skips the whole block.
            val state = it as CmpLoadFailCallback
            @Suppress("UNCHECKED_CAST")
            (state.loadingRef.element as ((Int, String) -> Unit)?)?.invoke(progress, "open")
            state.loadingRef.element = null
            state.callbackRef.element = null
        }
        adManager.showLogD("showAppOpenAd_2", ShowedLogMessage(screen))
    }

    override fun onAdDismiss() {
        holder?.let {
            val state = it as CmpLoadFailCallback
            AdsInitState.resetPending = false
            state.callbackRef.element = null
            state.timeoutRef.element = null
            // This runs later on Dispatchers.Main in the manager's scope, so the retry cancel
            // below can happen before adsDismiss does.
            AdsUtils.launchOn(adManager.scope, Dispatchers.Main) {
                adsDismiss(state.adCallback)
            }
            state.retryRef.element?.cancel(null)
        }
        adManager.showLogD("showAppOpenAd_2", AdDismissLog(screen))
    }

    override fun onAdShowFail(error: IKAdError) {
        holder?.handleLoadFail(error)
        AdTracker.trackAdShow(
            "open",
            "show_failed",
            screen,
            Pair("error_code", error.code.toString()),
            Pair("message", error.message),
        )
        adManager.showLogD("showAppOpenAd_2", ShowFailLogMessage(screen))
    }

    /**
     * Only writes the screen-ready log.
     */
    override suspend fun awaitResult(closeDelayMs: Int) {
        adManager.showLogD("showAppOpenAd_2", ScreenReadyLogMessage(screen))
    }
}
