/*
 * Turns show callbacks into a Boolean result for a coroutine awaiting the deferred. It still
 * passes each event on to an optional delegate.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes the deferred with whether the ad was shown, then forwards to the delegate.
 */
internal class ShowResultCallback(
    private val stateHolder: CompletableDeferred<Boolean>,
    private val delegate: AdShowCallback2?
): AdShowCallback2 {

    override fun onAdShowed(
        adData: IKSdkBaseLoadedAd
    ) {
        // complete does nothing once the deferred is completed, so the first outcome stays.
        // Completing first keeps the result set even if the delegate throws.
        stateHolder.complete(true)
        delegate?.onAdShowed(adData)
    }

    override fun onAdClick() {
        delegate?.onAdClick()
    }

    override fun onAdShowFail(
        error: IKAdError
    ) {
        stateHolder.complete(false)
        delegate?.onAdShowFail(error)
    }
}
