package com.google.ik_sdk.ads3

import adcallback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards load results to the optional listener; a null listener makes both callbacks no-ops.
 */
private class AdLoadCallbackWrapper(
    private val owner: AdManager,
    private val listener: AdLoadCallback?
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }
}
