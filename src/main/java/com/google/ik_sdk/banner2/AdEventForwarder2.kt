package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Bridges full ad events to the optional show callback and a RewardedAdTypeWrapper.
 */
class AdEventForwarder2(
    private val delegate: AdShowCallback2?,
) : AdEventListener() {

    /**
     * Only clicks reach the delegate; other events go to the wrapper alone.
     */
    override fun onAdClick(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        delegate?.onAdClick()
        // A new wrapper is built for each event, so no state is kept between calls.
        RewardedAdTypeWrapper().onAdClick(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdShown(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        RewardedAdTypeWrapper().onAdShown(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdClosed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String,
    ) {
        RewardedAdTypeWrapper().onAdClosed(adNetworkName, screen, scriptName, adUUID)
    }

    override fun onAdRevenue(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        revenue: Int,
        adUUID: String,
    ) {
        RewardedAdTypeWrapper()
            .onAdRevenue(adNetworkName, screen, scriptName, revenue, adUUID)
    }

    override fun onAdError(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError,
    ) {
        RewardedAdTypeWrapper().onAdError(adNetworkName, screen, scriptName, error)
    }
}
