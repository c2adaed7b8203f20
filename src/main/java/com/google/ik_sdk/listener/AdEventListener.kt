package com.google.ik_sdk.listener

import com.google.ik_sdk.callback.AdListener2

/**
 * A loaded ad's show-failure hook (IKSdkBaseLoadedAd.listener2), kept with the ad from its load:
 * the show sets listener to its own show listener, which the failure (and the ad's other show
 * events) then reach.
 */
abstract class AdEventListener {
    /** The show listener of the ad's current show; null before a show. */
    var listener: AdListener2? = null

    /** The network failed to show the ad; error is the network's own error or an IKAdError. */
    abstract fun onAdShowFailed(adNetwork: String, error: Any)
}
