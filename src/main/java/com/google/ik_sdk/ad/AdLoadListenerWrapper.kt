/*
 * Wraps an optional AdLoadListener for one screen: each load result goes to the wrapped listener
 * first, then is logged to AdAnalytics with a message naming the screen.
 */
package com.google.ik_sdk.ad

import ads.widget.tasks.AdObject
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import listener.AdLoadListener
import analytics.AdAnalytics

class AdLoadListenerWrapper(
    private val screen: String,
    private val loadListener: AdLoadListener?
) : AdLoadListener {
    override fun onAdLoaded(ad: AdObject?) {
        loadListener?.onAdLoaded(ad)
        AdAnalytics.logEvent("onAdLoaded", ScreenAdLoadedLog3(screen))
    }

    override fun onAdLoadFail(ikError: IKAdError) {
        loadListener?.onAdLoadFail(ikError)
        AdAnalytics.logEvent("onAdLoadFail", ScreenLoadErrorLog(screen, ikError))
    }
}
