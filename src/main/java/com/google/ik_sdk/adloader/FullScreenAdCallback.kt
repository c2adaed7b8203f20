/*
 * Relays a shown interstitial's full-screen callbacks to an AdEventListener. Each event is tagged
 * with the controller's log tag, the placement and a script name built from the ad's priority. The
 * controller's loading flag is set to true when the ad shows and back to false when the ad is
 * dismissed or fails to show.
 */
package com.google.ik_sdk.adloader

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Reports a shown in-house interstitial's events to the show's listener under the names the show
 * listeners use (as InterstitialFullScreenCallback does for AdMob's); the ad is let go once it is
 * closed or fails to show.
 */
internal class FullScreenAdCallback(
    private val controller: AdLoader2,
    private val showCallback: AdEventListener,
    private val placement: String,
    private val ikAd: IKSdkBaseLoadedAd
) : DortaLorAdFullScreenCallback {
    /**
     * Recomputed on every read; for example, adPriority 3 gives "show__3".
     */
    private val scriptName get() = "show__${ikAd.adPriority}"

    override fun onAdShowed() {
        // Set here and cleared in onAdDismissed or onAdFailedToShow, so the flag stays true while
        // the ad is on screen.
        controller.setLoading(true)
        controller.logMessage("onAdDisplayed")
        showCallback.onNetworkShowed(controller.logTag, placement, scriptName, ikAd.adPriority, ikAd.uuid)
    }

    override fun onAdClicked() {
        showCallback.onNetworkEvent(controller.logTag, placement, scriptName, ikAd.uuid)
    }

    override fun onAdImpression(adId: String) {
        // Unlike the other events, this one goes out under the network name with an empty script
        // name.
        showCallback.onNetworkDismiss(controller.adNetworkName(), placement, "", ikAd.uuid)
    }

    override fun onAdDismissed() {
        controller.setLoading(false)
        controller.logMessage("onAdHidden")
        showCallback.onNetworkShow(controller.logTag, placement, scriptName, ikAd.uuid)
        // Cleared only after the listener has heard the event, so the holder no longer carries the
        // shown ad.
        ikAd.loadedAd = null
    }

    override fun onAdFailedToShow(error: DortaLorAdError?) {
        controller.setLoading(false)
        controller.logMessage("showAd onAdDisplayed error:$error")
        // A null error from the network still reaches the listener, as NOT_VALID_ADS_TO_SHOW.
        val adError = error?.let { IKAdError(it.code, it.message) } ?: IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        showCallback.onNetworkError(controller.logTag, placement, scriptName, adError)
        ikAd.loadedAd = null
    }
}
