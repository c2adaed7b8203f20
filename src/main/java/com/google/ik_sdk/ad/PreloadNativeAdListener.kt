/*
 * Wraps an optional load listener. Each load result is forwarded to it first and then logged under
 * preloadNativeAdFullScreen with the placement, plus the error when loading fails. If the wrapped
 * listener is null, the result is only logged.
 */
package com.google.ik_sdk.ad

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ads.AdAnalytics

class PreloadNativeAdListener(
    private val placement: String,
    private val loadCallback: AdLoadListener?
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        loadCallback?.onAdLoadFail(error)
        AdAnalytics.logAndRunTask(
            "preloadNativeAdFullScreen",
            ScreenErrorLog(placement, error)
        )
    }

    override fun onAdLoaded() {
        loadCallback?.onAdLoaded()
        AdAnalytics.logAndRunTask(
            "preloadNativeAdFullScreen",
            ScreenAdLoadedLog(placement)
        )
    }
}
