/*
 * Shows an app-open ad for one screen only after a series of gates, and each failing gate reports
 * an IKAdError and stops. The premium check reports to the raw callback. Later failures and the
 * show itself go through AppOpenCallbackWrapper, and the screen's repository config decides
 * whether AdManager.showAd runs.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.ad2.AdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import listener.AdsCallback
import com.google.ik_sdk.util.invertedFlagSuspend

class AppOpenShowTask(
    private val callback: AdsCallback?,
    private val adsManager: AdsManager,
    private val screenId: String,
    private val activity: Activity,
) {
    suspend fun show() {
        // A false result from invertedFlagSuspend is reported as USER_PREMIUM, before any tracking
        // happens.
        if (!invertedFlagSuspend()) {
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            adsManager.showLogD("showAppOpenAd", ErrorUserPremiumLog2(screenId))
            return
        }
        AdTracker.trackAdShow("open", "pre_show", screenId)
        val adCallbackWrapper = AppOpenCallbackWrapper(callback, adsManager, screenId)
        if (adsManager.isAnOtherAdsShowing()) {
            adCallbackWrapper.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }
        val openDetail = adsManager.getAdDataRepository()?.findOpenDetail(screenId)
        if (openDetail?.enable == true) {
            adsManager.showLogD("showAppOpenAd", ScreenStartShowLogger(screenId))
            AdManager.showAd(activity, screenId, AdShowListenerDelegate(adCallbackWrapper))
            return
        }
        // Null covers both a missing repository and no config for screenId, while an existing but
        // disabled entry gives DISABLE_SHOW.
        val errorCode = if (openDetail == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
        adCallbackWrapper.onAdsShowFail(IKAdError(errorCode))
    }
}
