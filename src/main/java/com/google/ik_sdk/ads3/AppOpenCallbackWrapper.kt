/*
 * Wraps an app-open AdsCallback so that each event goes first to the caller's callback, if there
 * is one, and then to the owner's debug log under the showAppOpenAd tag with the screen name. Show
 * failures are also sent to AdTracker as an open show_failed event carrying the error code and
 * message.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.analytics.AdTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import listener.AdsCallback

internal class AppOpenCallbackWrapper(
    private val callback: AdsCallback?,
    private val owner: AdsManager,
    private val screenName: String
) : AdsCallback {
    override fun onAdsDismiss() {
        callback?.onAdsDismiss()
        owner.showLogD("showAppOpenAd", AdsDismissLogMessage2(screenName))
    }

    override fun onAdsShowFail(error: IKAdError) {
        callback?.onAdsShowFail(error)
        // The caller is told of the failure before it is tracked and logged, and this log message
        // includes the error itself.
        AdTracker.trackAdShow(
            "open",
            "show_failed",
            screenName,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        owner.showLogD("showAppOpenAd", AdsShowFailWithErrorLogMessage(screenName, error))
    }

    override fun onAdsShowTimeout() {
        callback?.onAdsShowTimeout()
        owner.showLogD("showAppOpenAd", ShowTimeoutMessageCopy(screenName))
    }

    override fun onAdsShowed() {
        callback?.onAdsShowed()
        owner.showLogD("showAppOpenAd", ScreenAdShowedLogLambda(screenName))
    }
}
