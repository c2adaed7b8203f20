/*
 * Passes ad load results straight through to an optional listener, so when the listener is null
 * both the loaded and the failed callbacks do nothing.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

private class AdLoadCallbackWrapper(
    private val owner: AdsManager,
    private val listener: AdLoadListener?
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }
}
