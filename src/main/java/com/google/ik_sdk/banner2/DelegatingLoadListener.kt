/*
 * Wraps an AdLoadListener so that each load result is logged under the BannerInlineController_ tag
 * and then forwarded unchanged to the delegate.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdLogger

internal class DelegatingLoadListener(
    private val delegate: AdLoadListener
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("BannerInlineController_", LogInlineLoadFail(error))
        delegate.onAdLoadFail(error)
    }

    override fun onAdLoaded() {
        AdLogger.log("BannerInlineController_", LogPreloadLoaded)
        delegate.onAdLoaded()
    }
}
