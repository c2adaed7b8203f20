/*
 * Forwards click and showed events to the wrapped AdShowCallback2 but drops show failures, so the
 * delegate never hears of them.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.callback.AdShowCallback2

internal class DelegatingShowListener(
    private val delegate: AdShowCallback2
) : AdShowCallback2 {
    override fun onAdShowFail(error: IKAdError) {}
    override fun onAdClick() = delegate.onAdClick()
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) = delegate.onAdShowed(adData)
}
