/*
 * Turns network-level ad callbacks into banner events. A network event is treated as a click for
 * the optional show callback, and is then replayed like the others. This adapter keeps no state of
 * its own: each override builds its instance inside the call and drops it afterwards, so nothing
 * links one event to the next.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards a click to the delegate, and every event to a new BannerCollapseAdType.
 */
class AdEventLogger(
    private val delegate: AdShowCallback2?
) : AdEventListener() {
    override fun onNetworkEvent(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        // The click reaches the delegate before the per-event instance runs. With a null delegate,
        // only the forward below happens.
        delegate?.onAdClick()
        BannerCollapseAdType().onNetworkEvent(
            adNetworkName, screen, scriptName, adUUID
        )
    }

    override fun onNetworkDismiss(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        BannerCollapseAdType().onNetworkDismiss(
            adNetworkName, screen, scriptName, adUUID
        )
    }

    override fun onNetworkShow(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adUUID: String
    ) {
        BannerCollapseAdType().onNetworkShow(
            adNetworkName, screen, scriptName, adUUID
        )
    }

    /**
     * adEvent (the ad's show priority) is passed through unchanged.
     */
    override fun onNetworkShowed(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        adEvent: Int,
        adUUID: String
    ) {
        // The adEvent integer is forwarded as received, with no range check.
        BannerCollapseAdType().onNetworkShowed(
            adNetworkName, screen, scriptName, adEvent, adUUID
        )
    }

    /**
     * Errors carry an IKAdError in place of an ad UUID. They are not reported to the delegate,
     * which receives only clicks from this class.
     */
    override fun onNetworkError(
        adNetworkName: String,
        screen: String,
        scriptName: String,
        error: IKAdError
    ) {
        BannerCollapseAdType().onNetworkError(
            adNetworkName, screen, scriptName, error
        )
    }
}
