/*
 * Relays all five AdEventListener callbacks to a newly built BannerAdType, passing their arguments
 * unchanged. No state carries over from one event to the next. onNetworkEvent is the only override
 * that also reaches adListener, as onAdClick, and it does so before the relay.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Sends every event to a new BannerAdType. Only clicks also reach adListener, which may be null.
 */
class AdEventForwarder(private val adListener: AdShowCallback2?) : AdEventListener() {
    override fun onNetworkEvent(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // With a null adListener this is skipped and the relay below still runs. When the listener
        // is present, it hears of the event before BannerAdType does.
        adListener?.onAdClick()

        BannerAdType().onNetworkEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkDismiss(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        BannerAdType().onNetworkDismiss(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShow(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        BannerAdType().onNetworkShow(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        status: Int,
        adUUID: String
    ) {
        // Only this callback carries status, and it is passed on unchanged.
        BannerAdType().onNetworkShowed(adNetworkName, screen, scriptName, status, adUUID)
    }

    override fun onNetworkError(adNetworkName: String, screen: String, scriptName: String, error: IKAdError) {
        BannerAdType().onNetworkError(adNetworkName, screen, scriptName, error)
    }
}
