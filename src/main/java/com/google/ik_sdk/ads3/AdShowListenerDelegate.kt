package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdShowCallback
import listener.AdsCallback

/**
 * Maps show callbacks onto the caller's AdsCallback; the shown value is ignored and the suspend
 * variant does nothing.
 */
internal class AdShowListenerDelegate(private val delegate: AdsCallback) : AdShowCallback {
    override fun onAdProgress(value: Int) {
        delegate.onAdsShowed()
    }

    override fun onAdDismiss() {
        delegate.onAdsDismiss()
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdsShowFail(error)
    }

    override suspend fun awaitResult(value: Int) = Unit
}
