/*
 * Drops both load results; AdErrorCallback uses it to reload after a show error.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * No-op AdLoadListener implementation
 */
class NoopAdLoadListener : AdLoadListener {
    override fun onAdLoaded() {
        // No-op
    }

    override fun onAdLoadFail(error: IKAdError) {
        // No-op
    }
}
