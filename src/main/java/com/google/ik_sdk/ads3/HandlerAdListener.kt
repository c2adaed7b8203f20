/*
 * Adapts AdShowCallback events to an InterstitialCallbackWrapper, posting each notification to the
 * given Handler so the wrapper runs on that handler's thread, and records the dismiss time on the
 * ads manager.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class HandlerAdListener(
    private val handler: Handler,
    private val sdkAdListener: InterstitialCallbackWrapper,
    private val adState: AdsManager
) : AdShowCallback {

    /**
     * Every progress cause is reported as shown; the cause value itself is ignored.
     */
    override fun onAdProgress(cause: Int) {
        handler.post {
            notifyAdsShowed(sdkAdListener)
        }
    }

    override fun onAdDismiss() {
        handler.post {
            notifyAdsDismiss(sdkAdListener)
        }
        // The dismiss time is written on the calling thread rather than through the handler, and
        // any failure while writing it is swallowed.
        runCatching {
            adState.lastDismissTime = System.currentTimeMillis()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post {
            notifyAdsShowFail(sdkAdListener, error)
        }
    }

    /**
     * Async show notifications are ignored; only onAdProgress reaches the wrapper.
     */
    override suspend fun awaitResult(cause: Int) = Unit

    private companion object {
        private fun notifyAdsShowed(sdkAdListener: InterstitialCallbackWrapper) {
            sdkAdListener.onAdsShowed()
        }

        private fun notifyAdsDismiss(sdkAdListener: InterstitialCallbackWrapper) {
            sdkAdListener.onAdsDismiss()
        }

        private fun notifyAdsShowFail(
            sdkAdListener: InterstitialCallbackWrapper,
            error: IKAdError
        ) {
            sdkAdListener.onAdsShowFail(error)
        }
    }
}
