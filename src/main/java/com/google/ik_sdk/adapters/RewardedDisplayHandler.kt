/*
 * Relays a shown MAX rewarded ad's events to the show's AdEventListener, tagged with the
 * placement, a priority-based script name and the ad's uuid. Showing sets the controller's loading
 * flag. Close and show failure both go through release, which clears the flag, detaches MAX's
 * listeners, drops the ad object and completes dismissed.
 */
package com.google.ik_sdk.adapters

import com.applovin.mediation.ads.MaxRewardedAd
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CompletableDeferred

/**
 * The show listener of one shown MAX rewarded ad: reports its events to the show's callback under
 * the names the show listeners use (as FullScreenAdCallback does), and lets the ad go once it is
 * closed or fails to show; dismissed then completes (RewardedAdController.waitForDismiss).
 */
class RewardedDisplayHandler(
    private val callback: AdEventListener,
    private val manager: RewardedAdController,
    private val placement: String,
    private val ad: IKSdkBaseLoadedAd
) : AdListener2 {
    /**
     * Completing an already completed deferred returns false and changes nothing, so repeated
     * releases wake waiters only once.
     */
    val dismissed = CompletableDeferred<Unit>()
    /**
     * Example: adPriority 3 gives "show__3".
     */
    private val scriptName get() = "show__${ad.adPriority}"

    /**
     * Marks the controller busy for as long as the ad is on screen. Only release sets the flag
     * back to false.
     */
    override fun onAdShown(adNetwork: String) {
        manager.setLoading(true)
        manager.logMessage("onAdDisplayed")
        callback.onNetworkShowed(manager.logTag, placement, scriptName, ad.adPriority, ad.uuid)
    }

    override fun onAdClicked(adNetwork: String) {
        callback.onNetworkEvent(manager.logTag, placement, scriptName, ad.uuid)
    }

    override fun onAdImpression(adNetwork: String) {
        callback.onNetworkDismiss(manager.adNetworkName(), placement, "", ad.uuid)
    }

    override fun onUserRewarded(adNetwork: String) {
        callback.logAdEvent(manager.adNetworkName(), placement, "show_", ad.uuid)
    }

    override fun onAdClosed(adNetwork: String) {
        manager.logMessage("onAdHidden")
        callback.onNetworkShow(manager.logTag, placement, scriptName, ad.uuid)
        release()
    }

    override fun onAdFail(adNetwork: String, error: IKAdError) {
        manager.logMessage("showAd onAdDisplayed error:$error")
        callback.onNetworkError(manager.logTag, placement, scriptName, error)
        release()
    }

    override fun onAdData(data: Any?) = Unit

    override fun onAdValue(message: String, data: Any?) = Unit

    override fun onAdLoaded(adNetwork: String) = Unit

    override fun onAdId(adNetwork: String) = Unit

    private fun release() {
        manager.setLoading(false)
        (ad.loadedAd as MaxRewardedAd?)?.setListener(null)
        (ad.loadedAd as MaxRewardedAd?)?.setRevenueListener(null)
        manager.defaultListener = null
        ad.loadedAd = null
        dismissed.complete(Unit)
    }
}
