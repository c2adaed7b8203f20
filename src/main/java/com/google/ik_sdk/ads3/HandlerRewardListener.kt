/*
 * Forwards the showed, rewarded, dismiss and show-fail events to a wrapped rewarded listener by
 * posting each call to a Handler. The listener runs on that Handler's thread in posting order. The
 * suspending result method forwards nothing and returns Unit at once.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.callback.AdsListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class HandlerRewardListener(
    private val handler: Handler,
    private val listener: RewardedAdListener
) : AdsListener {

    // Nothing to forward for the suspending variant.
    override suspend fun awaitRewardResult(): Any? = Unit

    override fun onAdsDismiss() {
        handler.post {
            listener.onAdsDismiss()
        }
    }

    /**
     * Posted as its own message, so rewarded and dismiss reach the listener in the order the
     * caller raised them.
     */
    override fun onAdsRewarded() {
        handler.post {
            listener.onAdsRewarded()
        }
    }

    override fun onAdsShowFail(error: IKAdError) {
        handler.post {
            listener.onAdsShowFail(error)
        }
    }

    override fun onAdsShowed() {
        handler.post {
            listener.onAdsShowed()
        }
    }

}
