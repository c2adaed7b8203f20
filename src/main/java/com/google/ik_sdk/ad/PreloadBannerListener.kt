/*
 * Wraps an optional load listener for banner preloading: each load result goes to the delegate
 * first, then is logged under the preloadBannerAd task with the screen name.
 */
package com.google.ik_sdk.ad

import app.ads.AdAnalytics
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class PreloadBannerListener(
    private val screenName: String,
    private val delegate: AdLoadListener?
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // A null delegate skips forwarding, but the result is still logged.
        delegate?.onAdLoadFail(error)
        AdAnalytics.logAndRunTask(
            taskName = "preloadBannerAd",
            message = ScreenErrorLog(screenName, error)
        )
    }

    override fun onAdLoaded() {
        delegate?.onAdLoaded()
        AdAnalytics.logAndRunTask(
            taskName = "preloadBannerAd",
            message = ScreenAdLoadedLog(screenName)
        )
    }
}
