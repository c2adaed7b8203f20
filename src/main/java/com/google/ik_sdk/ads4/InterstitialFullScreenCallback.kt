/*
 * Besides forwarding events, it toggles the loader's loading flag around the time the ad is on
 * screen: set when the ad shows, cleared when it closes or fails to show. Most events are tagged
 * with the loader's logTag and a script name taken from the ad's priority.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Reports a shown AdMob interstitial's (or rewarded ad's) events to the show's listener, under the names the show
 * listeners use (shown onNetworkShowed, click onNetworkEvent, impression onNetworkDismiss, close
 * onNetworkShow); the ad is let go once it is closed or fails to show.
 */
internal class InterstitialFullScreenCallback(
    private val adManager: AdLoader2,
    private val showCallback: AdEventListener,
    private val placement: String,
    private val ikAd: IKSdkBaseLoadedAd
) : FullScreenContentCallback() {
    /**
     * For example, priority 3 gives show__3; the value is read fresh for each event.
     */
    private val scriptName get() = "show__${ikAd.adPriority}"

    override fun onAdShowedFullScreenContent() {
        adManager.setLoading(true)
        adManager.logMessage("onAdDisplayed")
        showCallback.onNetworkShowed(adManager.logTag, placement, scriptName, ikAd.adPriority, ikAd.uuid)
    }

    override fun onAdClicked() {
        showCallback.onNetworkEvent(adManager.logTag, placement, scriptName, ikAd.uuid)
    }

    override fun onAdImpression() {
        // Only the impression is tagged with adNetworkName and an empty script name, instead of
        // logTag and scriptName.
        showCallback.onNetworkDismiss(adManager.adNetworkName(), placement, "", ikAd.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        // The flag is cleared first, so it is already false when the listener hears of the close.
        adManager.setLoading(false)
        adManager.logMessage("onAdHidden")
        showCallback.onNetworkShow(adManager.logTag, placement, scriptName, ikAd.uuid)
        // Only the AdMob ad is dropped; the wrapper keeps its priority and uuid.
        ikAd.loadedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adManager.setLoading(false)
        adManager.logMessage("showAd onAdDisplayed error:$adError")
        showCallback.onNetworkError(adManager.logTag, placement, scriptName, IKAdError(adError))
        ikAd.loadedAd = null
    }
}
