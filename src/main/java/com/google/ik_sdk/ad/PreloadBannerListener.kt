package com.google.ik_sdk.ad

import adcallback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import core.adManager
import core.logWithManager

/**
 * Forwards preload results to an optional delegate and logs each one under "preloadBannerAd".
 */
internal class PreloadBannerListener(
    private val screenName: String,
    private val delegate: AdLoadCallback?
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // The delegate is told first; logging runs whether or not a delegate exists.
        delegate?.onAdLoadFail(error)
        logWithManager(
            adManager,
            keyFun = "preloadBannerAd",
            msgFun = ScreenErrorLog(screenName, error)
        )
    }

    override fun onAdLoaded() {
        delegate?.onAdLoaded()
        logWithManager(
            adManager,
            keyFun = "preloadBannerAd",
            msgFun = ScreenAdLoadedLog(screenName)
        )
    }
}
