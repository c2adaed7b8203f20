package com.google.ik_sdk.ad

import android.app.Activity
import com.google.ik_sdk.callback.AdLoadErrorListener
import com.google.ik_sdk.util.invertedFlagSuspend
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import core.adManager
import core.logWithManager
import core.logWithManagerWrite

/**
 * Shows the first ad: interstitial when allowed, otherwise the "start" app open ad, reporting
 * failures through callback.
 */
internal suspend fun runningShowFirstAdContinuation(enableAggregate: Boolean, activity: Activity, callback: AdLoadErrorListener) {
	// An interstitial is tried first unless the first ad is configured as app open
	val enableResult = adManager.adType != "open" && enableAggregate.not() && invertedFlagSuspend()
	// Any one false condition falls through to the app open path, not to an error.
	if (enableResult) {
		adManager.showInterstitialAdCore(
			enableGoBackGround = true,
			sharedKey = "start",
			contextRef = activity,
			showListener = callback
		)
		logWithManagerWrite(
			keyFun = "runningShowFirstAd",
			msgFun = ShowInterstitialCoreLog
		)
	} else {
		// A null repository is treated the same as a missing detail.
		val openDetail = adManager.repository()?.findOpenDetail("start")
		if (openDetail == null) {
			callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
			logWithManager(
				adManager,
				keyFun = "runningShowFirstAd",
				msgFun = NoDataLoadErrorLog
			)
		} else {
			// A null enable flag counts as disabled.
			if (openDetail.enable == true) {
				adManager.showAppOpenAdCore(
					sharedKey = "start",
					contextRef = activity,
					showListener = callback
				)
				logWithManagerWrite(
					keyFun = "runningShowFirstAd",
					msgFun = ShowAppOpenCoreLog
				)
			} else {
				// The callback gets exactly one result per run: show listener, NO_DATA or
				// DISABLE_SHOW.
				callback.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
				logWithManager(
					adManager,
					keyFun = "runningShowFirstAd",
					msgFun = DisableShowErrorLog
				)
			}
		}
	}
}
