/*
 * Wraps a caller's ad callback for one screen, forwarding each event to the caller when there is
 * one and then logging it through the manager under the showRewardedAd tag.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.analytics.AdTracker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import listener.AdsCallback

class RewardedAdListener(
    private val callback: AdsCallback?,
    private val adManager: AdsManager,
    private val screenId: String
) : AdsCallback {

    override fun onAdsDismiss() {
        callback?.onAdsDismiss()
        adManager.showLogD("showRewardedAd", AdsDismissLogMessage(screenId))
    }

    override fun onAdsRewarded() {
        callback?.onAdsRewarded()
        adManager.showLogD("showRewardedAd", AdsRewardedLogMessage(screenId))
    }

    /**
     * Show failures also send a show_failed tracking event with the error code and message;
     * because the caller runs first, an exception from it skips both tracking and logging.
     */
    override fun onAdsShowFail(error: IKAdError) {
        callback?.onAdsShowFail(error)
        AdTracker.trackAdShow(
            "reward",
            "show_failed",
            screenId,
            Pair("error_code", error.code.toString()),
            Pair("message", error.message)
        )
        adManager.showLogD("showRewardedAd", OnAdsShowFailLog(screenId, error))
    }

    override fun onAdsShowTimeout() {
        callback?.onAdsShowTimeout()
        adManager.showLogD("showRewardedAd", OnAdsShowTimeoutLog(screenId))
    }

    override fun onAdsShowed() {
        callback?.onAdsShowed()
        adManager.showLogD("showRewardedAd", ScreenAdsShowedLog(screenId))
    }
}
