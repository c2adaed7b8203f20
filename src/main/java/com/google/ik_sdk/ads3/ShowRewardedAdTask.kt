/*
 * Decides whether a rewarded ad can be shown for a screen and either hands it to the reward
 * manager or reports a failure. The checks run in order: ads enabled, no other ad showing, then
 * the screen's reward config.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.reward.RewardAdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import listener.AdsCallback
import com.google.ik_sdk.util.invertedFlagSuspend

suspend fun showRewardedAdTask(
    adCallback: AdsCallback?,
    adManager: AdsManager,
    screenKey: String,
    activity: Activity
) {
    val isAdsEnabled = invertedFlagSuspend()
    // The premium case calls the raw callback, so no pre_show or show_failed event is tracked.
    if (!isAdsEnabled) {
        adCallback?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        adManager.showLogD("showRewardedAd", ErrorUserPremiumLog(screenKey))
        return
    }
    AdTracker.trackAdShow(
        "reward",
        "pre_show",
        screenKey
    )
    val adListener = RewardedAdListener(adCallback, adManager, screenKey)
    val otherAdsShowing = adManager.isAnOtherAdsShowing()
    if (otherAdsShowing) {
        // Going through adListener means this failure is tracked and logged as well.
        adListener.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
        return
    }

    val findRewardDetail = adManager.getAdDataRepository()?.findRewardDetail(screenKey)
    val shouldShow = findRewardDetail?.enable == true

    if (shouldShow) {
        val handler = Handler(Looper.getMainLooper())
        adManager.showLogD("showRewardedAd", ScreenNoneLoadingLogMessage(screenKey))
        RewardAdManager.showReward(
            activity,
            screenKey,
            HandlerRewardListener(handler, adListener)
        )
        return
    }

    // A null detail, including when the repository is missing, yields NO_SCREEN_ID_AD, and a
    // detail whose enable is false or null yields DISABLE_SHOW.
    val errorCode = if (findRewardDetail == null) {
        IKSdkErrorCode.NO_SCREEN_ID_AD
    } else {
        IKSdkErrorCode.DISABLE_SHOW
    }
    adListener.onAdsShowFail(IKAdError(errorCode))
}
