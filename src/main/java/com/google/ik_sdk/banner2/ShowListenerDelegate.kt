/*
 * Wraps one AdShowCallback2 so that only its click and shown events reach the wrapped callback.
 * The wrapper holds no state of its own, so the same delegate can sit behind several wrappers.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Forwards clicks and shows to [delegate]; show failures are swallowed.
 */
internal class ShowListenerDelegate(private val delegate: AdShowCallback2) : AdShowCallback2 {
    override fun onAdClick() { delegate.onAdClick() }
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) { delegate.onAdShowed(adData) }
    override fun onAdShowFail(error: IKAdError) {}
}
