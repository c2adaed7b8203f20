/*
 * Wraps another AdLoadListener and forwards each load success or failure to it unchanged, adding
 * no behaviour of its own.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class DelegatingAdLoadListener(
    private val delegate: AdLoadListener
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) = delegate.onAdLoadFail(error)
    override fun onAdLoaded() = delegate.onAdLoaded()
}
