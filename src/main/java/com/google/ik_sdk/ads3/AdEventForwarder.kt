/*
 * Relays ad show callbacks to a ShowInterstitialCallback by posting each notification onto the
 * given Handler, so the listener runs on that handler's thread rather than on the caller's. A
 * dismiss also records the current time on the AdsManager passed in. The companion helpers hold no
 * state; each one only forwards to the listener it is given.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards ad show events to the SDK listener on the handler's thread and records the dismiss time.
 */
internal class AdEventForwarder(
    private val handler: Handler,
    private val sdkAdListener: ShowInterstitialCallback,
    private val dismissTimeHolder: AdsManager
) : AdShowCallback {
    override fun onAdProgress(adUnitIndex: Int) {
        handler.post { notifyAdsShowed(sdkAdListener) }
    }

    override fun onAdDismiss() {
        handler.post { notifyAdsDismissed(sdkAdListener) }
        // This runs directly on the calling thread and is not posted. runCatching swallows any
        // exception from the setter, so the dismiss notification that was already posted still
        // goes out.
        runCatching { dismissTimeHolder.lastDismissTime = System.currentTimeMillis() }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post { notifyAdsShowFailed(sdkAdListener, error) }
    }

    override suspend fun awaitResult(event: Int) {
        // Nothing to forward for this event.
    }
    companion object {
        private fun notifyAdsShowed(sdkAdListener: ShowInterstitialCallback) {
            sdkAdListener.onAdsShowed()
        }
        private fun notifyAdsDismissed(sdkAdListener: ShowInterstitialCallback) {
            sdkAdListener.onAdsDismiss()
        }
        private fun notifyAdsShowFailed(sdkAdListener: ShowInterstitialCallback, error: IKAdError) {
            sdkAdListener.onAdsShowFail(error)
        }
    }
}
