/*
 * Sends show events to an optional listener and logs shows and show failures under
 * "IKNativeController_". Clicks are forwarded but not logged.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

// Forwards show events to the wrapped listener and logs them
internal class ShowAdListenerWrapper(
    private val nativeAdListener: AdShowCallback2?,
) : AdShowCallback2 {
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // When the wrapped listener is null, the event is only logged.
        nativeAdListener?.onAdShowed(adData)
        AdLogger.log("IKNativeController_", ShowedMessage)
    }

    override fun onAdShowFail(error: IKAdError) {
        // The listener runs before logging, so the log entry comes after its handling.
        nativeAdListener?.onAdShowFail(error)
        AdLogger.log("IKNativeController_", ShowFailMessage(error))
    }

    override fun onAdClick() {
        nativeAdListener?.onAdClick()
    }
}
