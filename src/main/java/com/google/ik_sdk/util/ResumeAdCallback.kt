/*
 * Receives the outcome of the app-open ad started in onAppForeground. Each of the four outcomes
 * clears ActivityTracker.isResumeAdShowing so that a later foreground can show again, logs the
 * outcome, and forwards it to adCallback's matching method.
 */
package com.google.ik_sdk.util

import listener.AdsCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ResumeAdCallback : AdsCallback {
    override fun onAdsShowed() {
        register("showResumeAd", ShowedLog)
        ActivityTracker.isResumeAdShowing = false
        ActivityTracker.adCallback?.onShowAdComplete()
    }

    override fun onAdsShowTimeout() {
        ActivityTracker.adCallback?.onAdsShowTimeout()
        ActivityTracker.isResumeAdShowing = false
        register("showResumeAd", ShowTimeoutLog)
    }

    override fun onAdsDismiss() {
        ActivityTracker.isResumeAdShowing = false
        register("showResumeAd", DismissLog)
        ActivityTracker.adCallback?.onAdDismiss()
    }

    override fun onAdsShowFail(error: IKAdError) {
        ActivityTracker.adCallback?.onShowAdFail()
        ActivityTracker.isResumeAdShowing = false
        register("showResumeAd", ShowFailLog(error))
    }
}
