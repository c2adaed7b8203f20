/*
 * Receives MAX rewarded-ad events for one load request. Load outcomes go once to the
 * AdResultHandler in callbackRef, after which the ref is cleared and the timeout reference
 * released. Display, click, reward and hide events go through the ShowFailCallback, which is also
 * attached to the loaded ad, to its own listener or else the controller's defaultListener.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ik_sdk.loader.AdResultHandler
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import java.lang.ref.WeakReference

class RewardedAdListener(
    val owner: RewardedAdController,
    val adRef: Ref.ObjectRef<IKSdkBaseLoadedAd?>,
    val requestId: Int,
    val rewardedAd: MaxRewardedAd,
    val adUnitDto: IKAdUnitDto,
    val listener: ShowFailCallback?,
    val callbackRef: Ref.ObjectRef<AdResultHandler?>,
    val scope: CoroutineScope,
    val networkName: String,
    val timeoutRef: Ref.ObjectRef<WeakReference<*>>
) : MaxRewardedAdListener {
    override fun onAdClicked(maxAd: MaxAd) {
        // With a null listener, click, shown, hide and reward events are all dropped.
        listener?.let { (it.listener ?: it.owner.defaultListener)?.onAdClicked(it.owner.networkName) }
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        // The error passed on is a MaxError, so ShowFailCallback's as? IKAdError cast yields null
        // and it reports a generic SHOWING_FAIL error instead.
        rewardedAd.setListener(null)
        listener?.onAdShowFailed(owner.networkName, error)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        listener?.let { (it.listener ?: it.owner.defaultListener)?.onAdShown(it.owner.networkName) }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        listener?.let { (it.listener ?: it.owner.defaultListener)?.onAdClosed(it.owner.networkName) }
        rewardedAd.setListener(null)
    }

    override fun onAdLoadFailed(adNetworkName: String, error: MaxError) {
        owner.logMessage("loadCoreAd onAdFailedToLoad, $adNetworkName")
        callbackRef.element?.onAdLoadFail(owner, IKAdError(error), networkName)
        callbackRef.element = null
        rewardedAd.setListener(null)
        timeoutRef.element.clear()
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        owner.logMessage("loadCoreAd onAdLoaded")
        adRef.element = owner.createLoadedAd(requestId, rewardedAd, adUnitDto)
        // Unlike a load failure, success keeps the MAX listener attached, so later display, click,
        // reward and hide events still reach this instance.
        adRef.element?.listener2 = listener
        callbackRef.element?.onAdLoaded(owner, scope, adRef.element, networkName, null)
        callbackRef.element = null
        timeoutRef.element.clear()
    }

    override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
        listener?.let { (it.listener ?: it.owner.defaultListener)?.onUserRewarded(it.owner.networkName) }
    }
}
