/*
 * Listener for native ad preloading: each load result goes to an optional callback, then is logged
 * under "preloadNativeAd" with the ad unit id, plus the error on failure.
 */
package com.google.ik_sdk.ad

import app.ads.AdAnalytics
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class NativePreloadListener(
    private val adUnitId: String,
    private val callback: AdLoadListener?
) : AdLoadListener {
    override fun onAdLoaded() {
        callback?.onAdLoaded()
        AdAnalytics.logAndRunTask("preloadNativeAd", ScreenAdLoadedLog(adUnitId))
    }

    override fun onAdLoadFail(ikError: IKAdError) {
        callback?.onAdLoadFail(ikError)
        AdAnalytics.logAndRunTask("preloadNativeAd", ScreenErrorLog(adUnitId, ikError))
    }
}
