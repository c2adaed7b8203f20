package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2

/**
 * Forwards ad events to a new AdEventReporter on each call. Only a click also reaches the optional
 * callback, and it does so before the report is sent.
 */
internal class AdEventForwarder2(
    val callback: AdShowCallback2?
) : AdEventListener() {
    override fun reportClick(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        // invoke callback
        callback?.onAdClick()

        AdEventReporter().reportClick(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportShow(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        // Show, close and show-fail events are only reported here. The callback is not told about
        // them.
        AdEventReporter().reportShow(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportClose(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        AdEventReporter().reportClose(adNetworkName, screen, scriptName, adUUID)
    }

    override fun reportEventWithIndex(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        index: Int,
        adUUID: String,
    ) {
        // The index is passed on unchanged to the reporter.
        AdEventReporter().reportEventWithIndex(adNetworkName, screen, scriptName, index, adUUID)
    }

    override fun reportShowFail(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        AdEventReporter().reportShowFail(adNetworkName, screen, scriptName, error)
    }
}
