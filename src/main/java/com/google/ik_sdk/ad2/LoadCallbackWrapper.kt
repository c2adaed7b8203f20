package com.google.ik_sdk.ad2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Wrapper for [AdLoadListener] that clears the [AdManager] loading state, then forwards each callback
 * and logs the result.
 */
class LoadCallbackWrapper(
    @JvmField val delegate: AdLoadListener
) : AdLoadListener {
    
    /**
     * setLoading(false) runs before the delegate, so a load started inside the delegate keeps its
     * flag.
     */
    override fun onAdLoaded() {
        AdManager.setLoading(false)
        delegate.onAdLoaded()
        AdManager.logDebug("loadFirstAds", AudioOutputRoute)
    }
    
    /**
     * Same order on failure, and the error's text is appended to the log.
     */
    override fun onAdLoadFail(error: IKAdError) {
        AdManager.setLoading(false)
        delegate.onAdLoadFail(error)
        AdManager.logDebug("loadFirstAds", perfspectMeta(error))
    }
}
