package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Sends every event to a new AdEventTracker. Only clicks also reach adListener, which may be null.
 */
class AdEventForwarder(private val adListener: AdShowCallback2?) : AdEventListener() {
    override fun onAdClicked(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // The caller's click callback runs before the tracker records the click.
        adListener?.onAdClick()

        AdEventTracker().onAdClicked(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdImpression(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        AdEventTracker().onAdImpression(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        AdEventTracker().onAdShowed(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdStatusChanged(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        status: Int,
        adUUID: String
    ) {
        AdEventTracker().onAdStatusChanged(adNetworkName, screen, scriptName, status, adUUID)
    }

    override fun onAdShowFailed(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        AdEventTracker().onAdShowFailed(adNetworkName, screen, scriptName, error)
    }
}
