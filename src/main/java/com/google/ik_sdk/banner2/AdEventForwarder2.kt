package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Bridges inline banner ad events to the optional show callback and an InlineBannerAdType tracker.
 */
class AdEventForwarder2(
    private val delegate: AdShowCallback2?,
) : AdEventListener() {

    /**
     * Only clicks reach the delegate; other events go to the tracker alone.
     */
    override fun onNetworkEvent(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        delegate?.onAdClick()
        // A new tracker is built for each event, so no state is kept between calls.
        InlineBannerAdType().onNetworkEvent(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShow(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        InlineBannerAdType().onNetworkShow(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkDismiss(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        InlineBannerAdType().onNetworkDismiss(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onNetworkShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        revenue: Int,
        adUUID: String,
    ) {
        InlineBannerAdType()
            .onNetworkShowed(adNetworkName, screen, scriptName, revenue, adUUID)
    }

    override fun onNetworkError(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        InlineBannerAdType().onNetworkError(adNetworkName, screen, scriptName, error)
    }
}
