package com.google.ik_sdk.banner2

import com.google.ik_sdk.banner2.AdEventForwarder
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards a click to the delegate, and every event to a new BannerEventTracker.
 */
class AdEventLogger(
    private val delegate: AdShowCallback2?
) : AdEventForwarder() {
    override fun onAdClick(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // Only clicks reach the delegate; shown, failed, generic and show-fail events go to
        // tracking only.
        delegate?.onAdClick()
        // A new tracker instance is created for each event; no tracker state is kept between
        // events.
        BannerEventTracker().onAdClick(
            adNetworkName, screen, scriptName, adUUID
        )
    }

    override fun onAdShown(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        BannerEventTracker().onAdShown(
            adNetworkName, screen, scriptName, adUUID
        )
    }

    override fun onAdFailed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        BannerEventTracker().onAdFailed(
            adNetworkName, screen, scriptName, adUUID
        )
    }

    /**
     * adEvent is passed through unchanged as an integer event code.
     */
    override fun onAdEvent(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adEvent: Int,
        adUUID: String
    ) {
        BannerEventTracker().onAdEvent(
            adNetworkName, screen, scriptName, adEvent, adUUID
        )
    }

    override fun onAdShowFail(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        BannerEventTracker().onAdShowFail(
            adNetworkName, screen, scriptName, error
        )
    }
}
