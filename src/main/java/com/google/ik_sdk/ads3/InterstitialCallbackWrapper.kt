/*
 * Wraps an interstitial AdsCallback so that each event goes first to the caller's callback, if
 * there is one, and then to the owner's debug log under the showInterstitialAdCustom tag with the
 * screen name. Show failures are also sent to AdTracker as an inter show_failed event with the
 * error code and message.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.analytics.AdTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import listener.AdsCallback

internal class InterstitialCallbackWrapper(
    private val callback: AdsCallback?,
    private val owner: AdsManager,
    private val screenName: String
) : AdsCallback {
    override fun onAdsDismiss() {
        callback?.onAdsDismiss()
        owner.showLogD("showInterstitialAdCustom", DismissLogMessage2(screenName))
    }

    override fun onAdsShowFail(error: IKAdError) {
        callback?.onAdsShowFail(error)
        AdTracker.trackAdShow(
            "inter",
            "show_failed",
            screenName,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        // Unlike the app-open wrapper, the logged message is built from the screen name only and
        // leaves out the error.
        owner.showLogD("showInterstitialAdCustom", ShowFailLogMessage(screenName))
    }

    override fun onAdsShowTimeout() {
        callback?.onAdsShowTimeout()
        owner.showLogD("showInterstitialAdCustom", ShowTimeoutMessage(screenName))
    }

    override fun onAdsShowed() {
        callback?.onAdsShowed()
        owner.showLogD("showInterstitialAdCustom", ShowedLogMessage(screenName))
    }
}
