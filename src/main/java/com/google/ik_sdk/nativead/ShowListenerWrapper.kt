/*
 * Forwards all three show events to an optional AdShowCallback2 and does nothing when it is null.
 * The delegate is exposed as a public property.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class ShowListenerWrapper(val delegate: AdShowCallback2?) : AdShowCallback2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate?.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {
        delegate?.onAdShowFail(error)
    }

    override fun onAdClick() {
        delegate?.onAdClick()
    }
}
