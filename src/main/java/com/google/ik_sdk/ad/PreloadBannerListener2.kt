/*
 * Wraps an optional AdLoadListener for banner preloading. On each result it forwards to the
 * wrapped listener first, then logs under the preloadBannerAd tag with the screen name.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener
import app.ads.AdAnalytics

class PreloadBannerListener2(
    private val screen: String,
    private val listener: AdLoadListener?
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // A null listener skips forwarding, but the failure is still logged.
        listener?.onAdLoadFail(error)
        AdAnalytics.logAndRunTask("preloadBannerAd", ScreenErrorLog2(screen, error))
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
        AdAnalytics.logAndRunTask("preloadBannerAd", ScreenAdLoadedLog2(screen))
    }
}
