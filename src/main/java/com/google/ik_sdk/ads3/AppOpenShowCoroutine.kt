/*
 * Runs the app-open show path as a suspend extension on AdsManager. It checks the premium flag,
 * sends a pre_show event, and checks whether another ad is showing. It then looks up the screen's
 * open config, which either starts AdManager.showOpenAd or reports a failure.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.google.ik_sdk.ad.CmpLoadFailCallback
import com.google.ik_sdk.ad2.AdManager
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdLoadErrorListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.util.invertedFlagSuspend

/**
 * App-open ad show flow: tracks pre_show, then shows the ad or fails with
 * USER_PREMIUM, OTHER_ADS_SHOWING, NO_SCREEN_ID_AD or DISABLE_SHOW.
 */
internal suspend fun AdsManager.appOpenShowCoroutine(
    callback: AdLoadErrorListener?,
    screenId: String,
    activity: Activity
) {
    // When invertedFlagSuspend returns false, the flow ends before any tracking. USER_PREMIUM goes
    // straight to the caller's listener through handleLoadFail, not through the wrapper.
    if (!invertedFlagSuspend()) {
        (callback as CmpLoadFailCallback?)?.handleLoadFail(
            IKAdError(IKSdkErrorCode.USER_PREMIUM)
        )
        showLogD("showAppOpenAd_2") { ErrorUserPremiumLog(screenId).invoke() }
        return
    }

    AdTracker.trackAdShow("open", "pre_show", screenId)

    // Every later failure goes through this wrapper, so it is the one that sees OTHER_ADS_SHOWING,
    // NO_SCREEN_ID_AD and DISABLE_SHOW.
    val showCallback = AppOpenListenerWrapper(callback, this, screenId)

    if (isAnOtherAdsShowing()) {
        showCallback.onAdShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
        return
    }

    val openDetail = getAdDataRepository()?.findOpenDetail(screenId)
    if (openDetail?.enable == true) {
        showLogD("showAppOpenAd_2") { ScreenStartShowLog2(screenId).invoke() }
        AdManager.showOpenAd(activity, screenId, AdCallbackAdapter(showCallback))
    } else {
        // A missing config gives NO_SCREEN_ID_AD. A config that exists but has enable false or
        // null gives DISABLE_SHOW.
        val errorCode = if (openDetail == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
        showCallback.onAdShowFail(IKAdError(errorCode))
    }
}
