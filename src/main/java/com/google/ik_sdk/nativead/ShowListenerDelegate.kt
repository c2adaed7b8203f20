/*
 * Adapts a NativeAdListenerForwarder to AdShowCallback2, passing click, show failure and showed
 * events straight through with their arguments unchanged. The delegate is non-null, so every event
 * reaches it.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class ShowListenerDelegate(private val delegate: NativeAdListenerForwarder) : AdShowCallback2 {
    override fun onAdClick() {
        delegate.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate.onAdShowFail(error)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate.onAdShowed(adData)
    }
}
