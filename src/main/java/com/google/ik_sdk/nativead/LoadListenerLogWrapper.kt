/*
 * Wraps a load listener so that each preload outcome is logged under "IKNativeController_" before
 * it is passed on unchanged.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError

// Helper wrapper for logging preload events
internal class LoadListenerLogWrapper(
    private val listener: AdLoadListener,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // The failure is logged first, so the log entry is written even if the wrapped listener
        // throws.
        AdLogger.log("IKNativeController_", PreloadFailMessage2(error))
        listener.onAdLoadFail(error)
    }
    override fun onAdLoaded() {
        AdLogger.log("IKNativeController_", PreloadBackupLoadedMessage)
        listener.onAdLoaded()
    }
}
