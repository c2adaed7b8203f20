/*
 * Decides how the first ad at app start is shown, using the shared key start. An interstitial is
 * shown when the ad type is not open, aggregation is off and invertedFlagSuspend() returns true.
 * Otherwise the start app open config decides between showing an app open ad and failing the
 * callback with NO_DATA_TO_LOAD_AD or DISABLE_SHOW. Each branch logs under the runningShowFirstAd
 * task after it acts.
 */
package com.google.ik_sdk.ad

import app.ads.AdAnalytics
import android.app.Activity
import com.google.ik_sdk.callback.AdLoadErrorListener
import com.google.ik_sdk.util.invertedFlagSuspend
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal suspend fun runningShowFirstAdContinuation(enableAggregate: Boolean, activity: Activity, callback: AdLoadErrorListener) {
	// An interstitial is tried first unless the first ad is configured as app open
	val enableResult = AdAnalytics.instance.adType != "open" && enableAggregate.not() && invertedFlagSuspend()
	if (enableResult) {
		AdAnalytics.instance.showInterstitialAdCore(
			enableGoBackGround = true,
			sharedKey = "start",
			contextRef = activity,
			showListener = callback
		)
		AdAnalytics.logAndRunTask(
			taskName = "runningShowFirstAd",
			message = ShowInterstitialCoreLog
		)
	} else {
		val openDetail = AdAnalytics.instance.repository()?.findOpenDetail("start")
		if (openDetail == null) {
			callback.handleLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
			AdAnalytics.logAndRunTask(
				taskName = "runningShowFirstAd",
				message = NoDataLoadErrorLog
			)
		} else {
			// A null enable counts as disabled, so only an explicit true shows the ad.
			if (openDetail.enable == true) {
				AdAnalytics.instance.showAppOpenAdCore(
					sharedKey = "start",
					contextRef = activity,
					showListener = callback
				)
				AdAnalytics.logAndRunTask(
					taskName = "runningShowFirstAd",
					message = ShowAppOpenCoreLog
				)
			} else {
				callback.handleLoadFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
				AdAnalytics.logAndRunTask(
					taskName = "runningShowFirstAd",
					message = DisableShowErrorLog
				)
			}
		}
	}
}
