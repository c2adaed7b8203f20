/*
 * Adapts ad-network events to an AdShowCallback2 and an AdEventReporter. Each of the five
 * overrides builds a new AdEventReporter and passes its arguments through unchanged. Only
 * onNetworkEvent also notifies the callback, as a click.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2

/**
 * The callback may be null; the safe call then skips it and the reporter still runs.
 */
internal class AdEventForwarder2(
    val callback: AdShowCallback2?
) : AdEventListener() {
    override fun onNetworkEvent(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        // invoke callback
        callback?.onAdClick()

        // This runs after the callback, so callback code sees the click first. No reporter
        // instance is kept between calls.
        AdEventReporter().onNetworkEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkDismiss(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdEventReporter().onNetworkDismiss(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShow(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdEventReporter().onNetworkShow(adNetworkName, screen, scriptName, adUUID)
    }

    /**
     * This is the only event that carries an index, which is passed through as given.
     */
    override fun onNetworkShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String,
    ) {
        AdEventReporter().onNetworkShowed(adNetworkName, screen, scriptName, index, adUUID)
    }

    override fun onNetworkError(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        AdEventReporter().onNetworkError(adNetworkName, screen, scriptName, error)
    }
}
