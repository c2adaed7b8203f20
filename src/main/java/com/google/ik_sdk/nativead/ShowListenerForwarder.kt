/*
 * Passes showed and click events to an optional AdShowCallback2 and drops show failures, so the
 * wrapped callback never hears of a failure through this class. A null delegate turns every event
 * into a no-op.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class ShowListenerForwarder(private val delegate: AdShowCallback2?) : AdShowCallback2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate?.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {}

    override fun onAdClick() {
        delegate?.onAdClick()
    }
}
