/*
 * Forwards clicks and successful shows to the delegate but drops show failures.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class DelegatingAdListener(private val delegate: AdShowCallback2) : AdShowCallback2 {
    override fun onAdClick() = delegate.onAdClick()
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) = delegate.onAdShowed(adData)
    /**
     * The empty body means the delegate never receives onAdShowFail through this wrapper.
     */
    override fun onAdShowFail(error: IKAdError) {}
}
