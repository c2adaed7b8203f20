/*
 * Wraps an optional load listener. Each load result goes to that listener first and is then logged
 * through AdAnalytics under the loadAppOpenAd key.
 */
package com.google.ik_sdk.ad

import app.ads.AdAnalytics
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards load results from [AdLoadListener] to an optional [AdLoadCallback] and logs them.
 */
internal class AppOpenLoadListener(
    private val listener: AdLoadListener?
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // When no listener was given, the ?. call skips forwarding, but the failure is still
        // logged with the error's message.
        listener?.onAdLoadFail(error)
        AdAnalytics.logAndRunTask("loadAppOpenAd") {
            "ad ${error.message}"
        }
    }

    override fun onAdLoaded() {
        listener?.onAdLoaded()
        AdAnalytics.logAndRunTask("loadAppOpenAd") {
            "onAdLoaded"
        }
    }
}
