/*
 * Lets callers fill an AdLoadListener parameter without reacting to the result. The error from a
 * failed load is dropped silently.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener

/**
 * No-op implementation of [AdLoadListener].
 */
internal class NoOpLoadListener : AdLoadListener {
    override fun onAdLoaded() {}
    override fun onAdLoadFail(error: IKAdError) {}
}
