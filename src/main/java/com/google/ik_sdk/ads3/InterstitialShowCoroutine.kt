/*
 * Runs the checks that decide whether an interstitial may show and, when all of them pass, hands
 * the show to AdManager. It checks invertedFlagSuspend, records a pre_show event, refuses while
 * any interstitial, second-manager or reward ad is showing, and then enforces a 500 ms gap after
 * the owner's last dismissal. Each rejection carries its own IKAdError code. From pre_show onward,
 * results reach the caller through InterstitialCallbackWrapper, which adds tracking and logging.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.reward.RewardAdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import listener.AdsCallback
import com.google.ik_sdk.util.invertedFlagSuspend

internal object InterstitialShowCoroutine {
    @JvmStatic
    suspend fun show(
        callback: AdsCallback?,
        owner: AdsManager,
        screenName: String,
        activity: Activity,
        forceShow: Boolean
    ) {
        // A false result sends USER_PREMIUM straight to the raw callback. This returns before the
        // pre_show event, and the wrapper's show_failed tracking never runs.
        if (!invertedFlagSuspend()) {
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            owner.showLogD("showInterstitialAdCustom", ErrorUserPremiumLog(screenName))
            return
        }

        AdTracker.trackAdShow("inter", "pre_show", screenName)

        val wrapper = InterstitialCallbackWrapper(callback, owner, screenName)
        if (AdManager.instance.isAdShowing || com.google.ik_sdk.ad2.AdManager.isAdShowing || RewardAdManager.isAdShowing) {
            wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        val now = System.currentTimeMillis()
        // Screen "start" skips the 500 ms limit; e.g. a show 300 ms after lastDismissTime is
        // rejected.
        if (screenName != "start" && now - owner.lastDismissTime < 500) {
        wrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
            owner.showLogD("showInterstitialAdCustom", ScreenBlockTimeMessage(screenName, now, owner))
            return
        }

        // The listener gets a handler bound to the main looper.
        val handler = Handler(Looper.getMainLooper())
        owner.showLogD("showInterstitialAdCustom", ScreenStartShowLog(screenName))
        AdManager.showAd(
            activity,
            screenName,
            forceShow,
            false,
            HandlerAdListener(handler, wrapper, owner)
        )
    }
}
