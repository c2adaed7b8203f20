package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import listener.AdLoadCallback

/**
 * Forwards both load events to callback, and both are dropped when callback is null.
 */
internal class LoadFirstAdsCallback(
    private val owner: AdsManager,
    private val callback: AdLoadCallback?
) : AdLoadListener {

    override fun onAdLoaded() {
        callback?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        callback?.onAdLoadFail(error)
    }
}
