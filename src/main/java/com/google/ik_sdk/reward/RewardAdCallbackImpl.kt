/*
 * Maps ad network callbacks for a rewarded ad onto an optional AdsListener, the shared
 * RewardAdManager.isAdShowing flag, AdLogger lines and a fresh RewardEvent per call. Show, showed
 * and error events set or clear the flag, cancel the Job held in scope and notify the listener;
 * onNetworkEvent only forwards.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdsListener
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class RewardAdCallbackImpl(
    private val callback: AdsListener?,
    private val scope: Ref.ObjectRef<Job?>,
) : AdEventListener() {

    override fun onNetworkEvent(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        RewardEvent().onNetworkEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShow(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // Cleared before onAdsDismiss, so the listener already sees isAdShowing as false.
        RewardAdManager.isAdShowing = false
        AdHolderReleaser.cancelJob(scope.element)
        RewardEvent().onNetworkShow(adNetworkName, screen, scriptName, adUUID)
        // A null listener skips this call; logging still follows.
        callback?.onAdsDismiss()
        AdLogger.log("IKRewardC", ShowAdsLog(AdDismissedLog(screen)))
    }

    override fun onNetworkDismiss(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        RewardEvent().onNetworkDismiss(adNetworkName, screen, scriptName, adUUID)
        // Logs e.g. "showAds:home, onAdImpression" for screen "home".
        AdLogger.log("IKRewardC", ShowAdsLog(AdImpressionLog(screen)))
    }

    // The base's one optional event: only a rewarded ad's listener hears the user earn the reward.
    override fun logAdEvent(
        adNetworkName: String?,
        screen: String?,
        scriptName: String?,
        adUUID: String
    ) {
        callback?.onAdsRewarded()
        RewardEvent().logAdEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String
    ) {
        // Set before onAdsShowed, so the listener already sees the ad as showing.
        RewardAdManager.isAdShowing = true
        AdLogger.log("IKRewardC", ShowAdsLog(AdShowedLog(screen)))
        AdHolderReleaser.cancelJob(scope.element)
        callback?.onAdsShowed()
        RewardEvent().onNetworkShowed(adNetworkName, screen, scriptName, index, adUUID)
    }

    override fun onNetworkError(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        // Same order as the show handler: flag cleared and Job cancelled before onAdsShowFail.
        RewardAdManager.isAdShowing = false
        AdLogger.log("IKRewardC", ShowAdsLog(AdShowFailedLog(screen, error)))
        AdHolderReleaser.cancelJob(scope.element)
        callback?.onAdsShowFail(error)
        RewardEvent().onNetworkError(adNetworkName, screen, scriptName, error)
    }
}
