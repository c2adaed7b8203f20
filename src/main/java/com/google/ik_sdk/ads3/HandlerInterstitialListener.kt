/*
 * Adapts an ad-show callback so that each progress, dismiss and show-fail event is posted to the
 * given Handler. The wrapped interstitial callback then receives it on that Handler's thread. Each
 * method returns at once, and delivery follows later in posting order.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class HandlerInterstitialListener(
    private val handler: Handler,
    private val listener: InterstitialAdCallback
) : AdShowCallback {

    override fun onAdProgress(i: Int) {
        handler.post {
            listener.onAdProgress(i)
        }
    }

    override fun onAdDismiss() {
        handler.post {
            listener.onAdDismiss()
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        handler.post {
            listener.onAdShowFail(error)
        }
    }

    // Nothing to forward for the suspending variant.
    override suspend fun awaitResult(i: Int) {}
}
