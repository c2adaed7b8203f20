/*
 * Forwards ad load success and failure to an optional listener; when that listener is null, both
 * events are dropped.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdLoadListenerWrapper(
    private val adManager: AdsManager,
    private val listener: AdLoadListener?,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        listener?.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
    }
}
