/*
 * Maps AdMob's full-screen callbacks onto the SDK's AdEventListener, tagging each event with the
 * network name, the screen, a script name built from the ad's priority, and the ad's uuid.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.ik_sdk.ad2.OpenAdAdapter
import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * An AdMob or Ad Manager open ad's show events (AppOpenShower, AppOpenAdShower), handed on to the show's listener under the
 * ad's priority; the ad is used up once it is closed or fails to show.
 */
class GetListContinuation(
    private val adMob: OpenAdAdapter,
    private val listener: AdEventListener,
    private val screen: String,
    private val ad: IKSdkBaseLoadedAd,
) : FullScreenContentCallback() {
    /**
     * Recomputed on every read; for example, an ad of priority 2 reports as show__2.
     */
    private val scriptName get() = "show__${ad.adPriority}"

    override fun onAdShowedFullScreenContent() {
        adMob.logMessage("onAdShowedFullScreenContent")
        listener.onNetworkShowed(adMob.adNetworkName(), screen, scriptName, ad.adPriority, ad.uuid)
    }

    override fun onAdClicked() {
        listener.onNetworkEvent(adMob.adNetworkName(), screen, scriptName, ad.uuid)
    }

    override fun onAdImpression() {
        // The impression goes out as onNetworkDismiss and the close, further down, as
        // onNetworkShow, which are the names the listener side uses for those events.
        listener.onNetworkDismiss(adMob.adNetworkName(), screen, scriptName, ad.uuid)
    }

    override fun onAdDismissedFullScreenContent() {
        adMob.logMessage("onAdDismissedFullScreenContent")
        listener.onNetworkShow(adMob.adNetworkName(), screen, scriptName, ad.uuid)
        // Dropping the reference lets the spent ad be released; the wrapper remains but holds no
        // ad.
        ad.loadedAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adMob.logMessage("showAd onAdFailedToShowFullScreenContent: $adError")
        listener.onNetworkError(adMob.adNetworkName(), screen, scriptName, IKAdError(adError))
        ad.loadedAd = null
    }
}
