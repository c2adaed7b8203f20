package com.google.ik_sdk.ad2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Wrapper for [AdLoadListener] that forwards each callback, then clears the [AdManager] loading state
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
        AdManager.setLoading(false)
        AdManager.logDebug("loadFirstAds", AudioOutputRoute)
    }
    
    /**
     * Same order on failure, and the error's text is appended to the log.
     */
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        AdManager.setLoading(false)
        AdManager.logDebug("loadFirstAds", perfspectMeta(error))
    }
}
