/*
 * An AdLoadListener that forwards load success and failure to an optional listener; when that
 * listener is null, both events are dropped.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class LoadFirstAdsCallback(
    private val owner: AdsManager,
    private val callback: AdLoadListener?
) : AdLoadListener {

    override fun onAdLoaded() {
        callback?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        callback?.onAdLoadFail(error)
    }
}
