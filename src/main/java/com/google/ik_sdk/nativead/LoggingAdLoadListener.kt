/*
 * Each callback first writes its log under the IKNativeController_ tag, then calls the wrapped
 * listener with the same arguments, so the entry precedes whatever the delegate does. Messages are
 * passed as lambdas, so they are built only when logged.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdLogger

/**
 * Internal AdLoadListener that logs and forwards to the actual listener
 */
internal class LoggingAdLoadListener(
    val delegate: AdLoadListener,
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log(tag = "IKNativeController_", message = LoadFailLogMessage(error))
        delegate.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        AdLogger.log(tag = "IKNativeController_", message = PreloadBackupLoadedLog)
        delegate.onAdLoaded()
    }
}
