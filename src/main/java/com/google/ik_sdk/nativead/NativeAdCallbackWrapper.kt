/*
 * Sits between a show request and an optional caller callback. It logs shown and failed outcomes
 * under the IKNativeController_ tag. It forwards each event when a delegate exists, then asks
 * AdHolderReleaser to cancel the handle.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.Job

/**
 * Forwards show callbacks to the optional delegate, logging them and releasing the held handle.*/
internal class NativeAdCallbackWrapper(
    private val delegate: AdShowCallback2?
): AdShowCallback2 {

    private val handle: Job? = null

    /**
     * Clicks are forwarded with no logging and no cancelling.
     */
    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowed(
        adData: IKSdkBaseLoadedAd
    ) {
        AdLogger.debug(
            "IKNativeController_",
            ShowedLogMessage
        )
        delegate?.onAdShowed(adData)
        // Cancelling runs after the delegate returns, so it comes after the caller's own handling.
        AdHolderReleaser.cancelJob(handle)
    }

    override fun onAdShowFail(
        error: IKAdError
    ) {
        AdLogger.debug(
            tag = "IKNativeController_",
            message = AdShowFailMessage(error)
        )
        delegate?.onAdShowFail(error)
        AdHolderReleaser.cancelJob(handle)
    }
}
