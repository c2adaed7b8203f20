/*
 * Wraps the caller's optional callback for one screen, forwarding each event first and then
 * logging it under showInterstitialAd. Show failures are also tracked as an inter show_failed
 * event carrying the error code and message.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.analytics.AdTracker
import listener.AdsCallback

internal class ShowInterstitialCallback(
    private val callback: AdsCallback?,
    private val manager: AdsManager,
    private val adScreen: String
) : AdsCallback {

    override fun onAdsDismiss() {
        callback?.onAdsDismiss()
        manager.showLogD("showInterstitialAd", AdsDismissMessage(adScreen))
    }

    override fun onAdsShowFail(error: IKAdError) {
        // Tracking and logging still happen when the caller's callback is null.
        callback?.onAdsShowFail(error)
        AdTracker.trackAdShow(
            "inter",
            "show_failed",
            adScreen,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
        manager.showLogD("showInterstitialAd", ScreenAdShowFailLogLambda(adScreen, error))
    }

    override fun onAdsShowTimeout() {
        callback?.onAdsShowTimeout()
        manager.showLogD("showInterstitialAd", ScreenAdShowTimeoutLogLambda(adScreen))
    }

    override fun onAdsShowed() {
        callback?.onAdsShowed()
        manager.showLogD("showInterstitialAd", ScreenShowedMessage(adScreen))
    }
}
