/*
 * Passes clicks and impressions on to the event listener. Each is tagged with the loader's network
 * name, the screen, the ad unit and the loaded ad's uuid. Every other callback is ignored.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Reports clicks and impressions of a loaded ad to the event listener.*/
class AdReadyListener(
    private val listener: AdEventListener,
    private val adUnitInfo: AdLoader2,
    private val screen: String,
    private val adUnit: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdListener2 {

    override fun onAdClicked(
        adNetwork: String
    ) {
        // The adNetwork argument is not used; the name always comes from adUnitInfo.
        listener.onNetworkEvent(adUnitInfo.adNetworkName(), screen, adUnit, loadedAd.uuid)
    }

    override fun onAdImpression(
        adNetwork: String
    ) {
        // An impression goes through onNetworkDismiss with the same four values as a click.
        listener.onNetworkDismiss(adUnitInfo.adNetworkName(), screen, adUnit, loadedAd.uuid)
    }

    /**
     * The data, close, load, id, value and failure callbacks have empty bodies, so they report
     * nothing.
     */
    override fun onAdData(
        adData: Any?
    ) {
    }

    override fun onAdClosed(
        adNetwork: String
    ) {
    }

    override fun onAdLoaded(
        adNetwork: String
    ) {
    }

    override fun onAdId(
        adNetwork: String
    ) {
    }

    override fun onAdValue(
        adUnit: String,
        event: Any?
    ) {
    }

    override fun onAdFail(
        adNetwork: String,
        error: IKAdError
    ) {
    }
}
