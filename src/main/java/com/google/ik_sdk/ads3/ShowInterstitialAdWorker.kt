/*
 * Decides whether an interstitial can be shown for a screen and, if so, asks AdManager to show it.
 * Checks run in order: premium user, another ad already showing, missing or disabled screen
 * config, time since the last dismissal, then frequency limits. The first failing check reports a
 * single error code and stops. Every failure after the premium check goes through
 * ShowInterstitialCallback, which also tracks and logs it.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.repository.ShowFrequencyChecker
import com.google.ik_sdk.callback.AdShowCallback
import listener.AdsCallback
import com.google.ik_sdk.util.invertedFlagSuspend

internal class ShowInterstitialAdWorker(
    private val callback: AdsCallback?,
    private val manager: AdsManager,
    private val adScreen: String,
    private val forceAd: AdShowCallback?,
    private val activity: Activity,
    private val showJetpack: Boolean
) {

    suspend operator fun invoke() {
        // A false result from invertedFlagSuspend counts as a premium user.
        val isPremium = !invertedFlagSuspend()

        if (isPremium) {
            // This failure bypasses ShowInterstitialCallback, so it is never tracked as
            // show_failed.
            callback?.onAdsShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            manager.showLogD("showInterstitialAd", ErrorUserPremiumLog(adScreen))
            return
        }

        AdTracker.trackAdShow("inter", "pre_show", adScreen)

        val showCallback = ShowInterstitialCallback(callback, manager, adScreen)

        val otherAdsShowing = manager.isAnOtherAdsShowing()
        if (otherAdsShowing) {
            showCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.OTHER_ADS_SHOWING))
            return
        }

        val repository = manager.getAdDataRepository()
        val showDto: IKSdkProdInterDetailDto? = repository?.findInterDetail(adScreen)

        if (showDto != null && showDto.enable == true) {
            val now = System.currentTimeMillis()
            // Example: with timeShow 30000 and a dismissal 10000 ms ago, delta is 10000, so the
            // show is refused with SHOW_ADS_FAST.
            val delta = now - manager.lastDismissTime
            // The start screen ignores the gap, and other screens default to 500 ms when timeShow
            // is null.
            val canShowByTime = if (adScreen == "start") {
                true
            } else {
                delta >= (showDto.timeShow ?: 500L)
            }
            if (!canShowByTime) {
                showCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.SHOW_ADS_FAST))
                manager.showLogD("showInterstitialAd", BlockTimeMessage(adScreen, now, manager))
                return
            }

            val canShowFrequency = ShowFrequencyChecker.shouldShowInter(showDto)
            if (!canShowFrequency) {
                showCallback.onAdsShowFail(IKAdError(IKSdkErrorCode.ITEM_AD_BLOCK_SHOW))
                return
            }

            val mainHandler = Handler(Looper.getMainLooper())
            manager.showLogD("showInterstitialAd", ScreenShowStartLogMessage(adScreen))

            AdManager.showAd(
                activity = activity,
                adPlacement = adScreen,
                isShowJetpack = showJetpack,
                isFromWaterFall = true,
                callbackAdShow = AdEventForwarder(mainHandler, showCallback, manager)
            )
        } else {
            // A null config means the screen has no entry, while a non-null one here has enable
            // false or null.
            val errorCode = if (showDto == null) IKSdkErrorCode.NO_SCREEN_ID_AD else IKSdkErrorCode.DISABLE_SHOW
            showCallback.onAdsShowFail(IKAdError(errorCode))
            return
        }
    }
}
