/*
 * Relays a shown open ad's full-screen callbacks to the show's AdEventListener. Each event carries
 * the network name, the screen and a script name built from the ad's priority. Closing or failing
 * to show also clears the holder's loadedAd. Unlike the interstitial callback, this one logs but
 * never touches the controller's loading flag.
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
 * An in-house open ad's show events (OpenAdShower), handed on to the show's listener under the ad's
 * priority as the other networks' open ads do; the ad is used up once it is closed or fails to show.
 */
class OpenAdShowCallback(
    private val controller: AdLoader2,
    private val listener: AdEventListener,
    private val screen: String,
    private val ad: IKSdkBaseLoadedAd,
) : DortaLorAdFullScreenCallback {
    /**
     * Recomputed on every read; for example, adPriority 1 gives "show__1".
     */
    private val scriptName get() = "show__${ad.adPriority}"

    override fun onAdShowed() {
        controller.logMessage("onAdShowedFullScreenContent")
        // The priority is reported as well, so the listener can tell which pooled ad was shown.
        listener.onNetworkShowed(controller.adNetworkName(), screen, scriptName, ad.adPriority, ad.uuid)
    }

    override fun onAdClicked() {
        listener.onNetworkEvent(controller.adNetworkName(), screen, scriptName, ad.uuid)
    }

    override fun onAdImpression(adId: String) {
        // The impression is relayed through onNetworkDismiss with the usual script name.
        listener.onNetworkDismiss(controller.adNetworkName(), screen, scriptName, ad.uuid)
    }

    override fun onAdDismissed() {
        controller.logMessage("onAdDismissedFullScreenContent")
        listener.onNetworkShow(controller.adNetworkName(), screen, scriptName, ad.uuid)
        // Cleared only after the listener has been told, so the holder no longer carries the used
        // ad.
        ad.loadedAd = null
    }

    override fun onAdFailedToShow(error: DortaLorAdError?) {
        controller.logMessage("showAd onAdFailedToShowFullScreenContent: $error")
        // A null network error still reaches the listener, as NOT_VALID_ADS_TO_SHOW.
        val adError = error?.let { IKAdError(it.code, it.message) } ?: IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        listener.onNetworkError(controller.adNetworkName(), screen, scriptName, adError)
        ad.loadedAd = null
    }
}
