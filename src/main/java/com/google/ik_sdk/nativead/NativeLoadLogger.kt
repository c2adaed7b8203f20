/*
 * Wraps a load listener to log each load result under "IKNativeController_", then passes the same
 * call on to the wrapped listener.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError

// Helper listener wrapper for logging load results
internal class NativeLoadLogger(
    private val listener: AdLoadListener,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // The log line embeds the error. It is written before forwarding.
        AdLogger.log("IKNativeController_", PreloadLoadFailMessage(error))
        listener.onAdLoadFail(error)
    }
    override fun onAdLoaded() {
        AdLogger.log("IKNativeController_", PreloadLoadedMessage)
        listener.onAdLoaded()
    }
}
