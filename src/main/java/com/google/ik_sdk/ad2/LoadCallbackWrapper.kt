package com.google.ik_sdk.ad2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Wrapper for [AdLoadListener] that forwards each callback, then clears the [InterstitialController] loading state
 * and logs the result.
 */
class LoadCallbackWrapper(
    @JvmField val delegate: AdLoadListener
) : AdLoadListener {
    
    /**
     * The delegate runs before setLoading(false), so a load started inside the delegate still has
     * the flag cleared afterwards.
     */
    override fun onAdLoaded() {
        delegate.onAdLoaded()
        InterstitialController.setLoading(false)
        InterstitialController.logCall("loadFirstAds", AudioOutputRoute)
    }
    
    /**
     * Same order on failure, and the error's text is appended to the log.
     */
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        InterstitialController.setLoading(false)
        InterstitialController.logCall("loadFirstAds", perfspectMeta(error))
    }
}
