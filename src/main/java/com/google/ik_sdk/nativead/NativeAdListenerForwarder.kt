/*
 * Passes show events on to an optional delegate and then logs show failures and successful shows
 * under the native controller tag; clicks are forwarded without a log entry.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class NativeAdListenerForwarder(private val delegate: AdShowCallback2?) : AdShowCallback2 {
    override fun onAdShowFail(error: IKAdError) {
        // With a null delegate, events are only logged.
        delegate?.onAdShowFail(error)
        AdLogger.log("IKNativeController_", LoadAndShowFailMessage(error))
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        delegate?.onAdShowed(adData)
        AdLogger.log("IKNativeController_", FullScreenShowedLog)
    }

    override fun onAdClick() {
        delegate?.onAdClick()
    }
}
