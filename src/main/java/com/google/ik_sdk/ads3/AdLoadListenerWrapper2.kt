/*
 * Passes each ad load result, either a failure with its error or a success, straight through to
 * the wrapped listener.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener

class AdLoadListenerWrapper2(private val delegate: AdLoadListener) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
    }
}
