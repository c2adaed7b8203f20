/*
 * Runs the checks before showing an interstitial for a screen, in this order: premium user,
 * another ad already showing, missing or disabled screen config, too soon after the last dismiss,
 * and the frequency limit. The first failing check reports its own error code and stops. If every
 * check passes, the ad goes to the interstitial manager with a listener built from a main-looper
 * Handler and the callback bridge. Every failure after the premium check goes through
 * InterstitialAdCallback.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdLoadErrorListener
import com.google.ik_sdk.load.AdManager.Companion as InterstitialAdManager
import com.google.ik_sdk.repository.ShowFrequencyChecker
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.util.invertedFlagSuspend

internal class ShowInterstitialJob(
    private val callback: AdLoadErrorListener?,
    private val manager: AdsManager,
    private val screenId: String,
    private val activity: Activity,
    private val forceLoad: Boolean
) {

    suspend fun execute() {
        // kiem tra premium
        val isNoPremium = invertedFlagSuspend()

        // When the flag is false, the raw callback gets USER_PREMIUM directly, before any tracking
        // happens or the bridge exists.
        if (!isNoPremium) {
            callback?.handleLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            manager.showLogD("showInterstitialAd_2", PremiumErrorLogMessage(screenId))
            return
        }

        AdTracker.trackAdShow("inter", "pre_show", screenId)

        val callbackBridge = InterstitialAdCallback(callback, manager, screenId)

        // kiem tra quang cao khac
        if (manager.isAnOtherAdsShowing()) {
            callbackBridge.onAdShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        val config = manager.getAdDataRepository()?.findInterDetail(screenId)

        // A null config gives NO_SCREEN_ID_AD, and an enable value that is false or null gives
        // DISABLE_SHOW.
        if (config == null || config.enable != true) {
            val errorCode = if (config == null) {
                IKSdkErrorCode.NO_SCREEN_ID_AD
            } else {
                IKSdkErrorCode.DISABLE_SHOW
            }
            callbackBridge.onAdShowFail(IKAdError(errorCode))
            return
        }

        val currentTimestamp = System.currentTimeMillis()

        // kiem tra lastDismissTime
        if (screenId != "start") {
            val timeDiff = currentTimestamp - manager.lastDismissTime
            // timeShow defaults to 500. With a dismiss at 10000 and now 10300, the gap of 300 is
            // under 500, so SHOW_ADS_FAST is reported.
            if (timeDiff < (config.timeShow ?: 500L)) {
                manager.showLogD("showInterstitialAd_2", BlockTimeLog(screenId, currentTimestamp, manager))
                callbackBridge.onAdShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
                return
            }
        }

        if (ShowFrequencyChecker.shouldShowInter(config)) {
            val mainHandler = Handler(Looper.getMainLooper())
            manager.showLogD("showInterstitialAd_2", ScreenShowStartLogMessage(screenId))

            InterstitialAdManager.showAd(
                activity,
                screenId,
                forceLoad,
                true,
                HandlerInterstitialListener(mainHandler, callbackBridge)
            )
        } else {
            callbackBridge.onAdShowFail(IKAdError(IKSdkErrorCode.ITEM_AD_BLOCK_SHOW))
        }
    }
}
