/*
 * Ignores both load success and failure, so callers can pass a listener when no load result
 * matters.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class NoOpAdLoadListener : AdLoadListener {
    override fun onAdLoaded() = Unit

    override fun onAdLoadFail(error: IKAdError) = Unit
}
