/*
 * Adapts ad-show events into calls on a rewarded-ad listener and an optional show callback,
 * posting each relay to mainHandler so the companion functions run on that handler's thread rather
 * than the caller's. The companion functions take their targets as parameters and hold no state of
 * their own. awaitRewardResult posts a loading notice first, then writes a debug log for the
 * screen.
 */
package com.google.ik_sdk.ads3

import android.os.Handler
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdsListener

internal class RewardedAdListener2(
    private val mainHandler: Handler,
    private val sdkAdListener: RewardedAdListener,
    private var adShowCallback: AdShowCallback?,
    private val adManager: AdsManager,
    private val screenName: String
) : AdsListener {
    override fun onAdsRewarded() {
        // The reward relay needs only sdkAdListener; the other events also pass adShowCallback.
        mainHandler.post { notifyRewarded(sdkAdListener) }
    }

    override fun onAdsShowed() {
        mainHandler.post { notifyAdShowed(adShowCallback, sdkAdListener) }
    }

    override fun onAdsDismiss() {
        mainHandler.post { notifyAdDismissed(adShowCallback, sdkAdListener) }
    }

    override fun onAdsShowFail(error: IKAdError) {
        mainHandler.post { notifyAdShowFailed(adShowCallback, sdkAdListener, error) }
    }

    companion object {
        fun notifyRewarded(sdkAdListener: RewardedAdListener) {
            sdkAdListener.onAdsRewarded()
        }

        // Every handler that needs the show callback fails with a NullPointerException
        fun notifyAdLoading(adShowCallback: AdShowCallback?) {
            throw NullPointerException()
        }

        fun notifyAdShowed(
            adShowCallback: AdShowCallback?,
            sdkAdListener: RewardedAdListener,
        ) {
            throw NullPointerException()
        }

        fun notifyAdShowFailed(
            adShowCallback: AdShowCallback?,
            sdkAdListener: RewardedAdListener,
            error: IKAdError,
        ) {
            throw NullPointerException()
        }

        fun notifyAdDismissed(
            adShowCallback: AdShowCallback?,
            sdkAdListener: RewardedAdListener,
        ) {
            throw NullPointerException()
        }
    }

    override suspend fun awaitRewardResult(): Any? {
        mainHandler.post {
            notifyAdLoading(this@RewardedAdListener2.adShowCallback)
        }

        // The log entry is tagged showRewardedAd and names the screen given at construction.
        adManager.showLogD(
            "showRewardedAd",
            ScreenShowLoadingCallLog(screenName)
        )

        throw NullPointerException()
    }
}
