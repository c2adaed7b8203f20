/*
 * Turns show-side ad events into reports by building a new AdEventReporter for every call and
 * passing the arguments through unchanged, so no reporter state carries from one event to the
 * next. Only clicks also reach the optional callback.
 */
package com.google.ik_sdk.nativead

import ads.widget.tasks.AdCallbackSource
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * AdEventForwarder hands each ad event to a new AdEventReporter and forwards clicks to the listener.
 */
class AdEventForwarder(callback: AdCallbackSource?) : AdEventListener() {

    /**
     * AdCallbackSource is stored as an AdShowCallback2, so it must be a subtype of it; a null
     * callback only turns off click forwarding.
     */
    private val listener: AdShowCallback2? = callback

    override fun reportClick(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // The listener hears of the click before the report is made.
        listener?.onAdClick()
        AdEventReporter().reportClick(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportShow(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        AdEventReporter().reportShow(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportClose(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        AdEventReporter().reportClose(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportEventWithIndex(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String
    ) {
        AdEventReporter().reportEventWithIndex(adNetworkName, screen, scriptName, index, adUUID)
    }

    /**
     * Show failures carry an error instead of an ad UUID, and the listener never hears of them.
     */
    override fun reportShowFail(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        AdEventReporter().reportShowFail(adNetworkName, screen, scriptName, error)
    }
}
