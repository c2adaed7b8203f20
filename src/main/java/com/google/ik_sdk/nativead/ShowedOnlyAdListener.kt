/*
 * Forwards show and click events to the wrapped callback but swallows show failures, so the
 * delegate never learns that a show failed.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class ShowedOnlyAdListener(private val delegate: AdShowCallback2) : AdShowCallback2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate.onAdShowed(adData)
    }

    override fun onAdClick() {
        delegate.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        // no-op
    }
}
