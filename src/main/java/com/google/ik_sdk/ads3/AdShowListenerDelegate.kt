package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdShowCallback

/**
 * Maps show callbacks onto AdConfigHolder; the shown value is ignored and the suspend variant does
 * nothing.
 */
internal class AdShowListenerDelegate(private val delegate: AdConfigHolder) : AdShowCallback {
    override fun onAdShowed(value: Int) {
        delegate.onAdsShowed()
    }

    override fun onAdDismiss() {
        delegate.onAdsDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdsShowFail(error)
    }

    override suspend fun onAdShowedSuspend(value: Int) = Unit
}
