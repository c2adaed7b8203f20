/*
 * Turns ad callbacks into tracker calls: a click goes to onNetworkEvent and an impression goes to
 * onNetworkDismiss. Both calls name the network with showManager.adNetworkName(), not with the
 * callback's adNetwork argument.
 */
package com.google.ik_sdk.ads4

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Only clicks and impressions reach the tracker, each tagged with this ad's network, placement, unit
 * and loaded-ad uuid; every other callback is ignored.
 */
class AdTrackingListener(
    private val tracker: AdEventListener,
    private val showManager: AdSizeProviderBase,
    private val adUnitId: String,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdListener2 {
    override fun onAdLoaded(adNetwork: String) {}

    override fun onAdFail(adNetwork: String, error: IKAdError) {}

    override fun onAdClicked(adNetwork: String) {
        // The adNetwork parameter is unused; the name is read from showManager at the moment of
        // the click.
        tracker.onNetworkEvent(showManager.adNetworkName(), placement, adUnitId, loadedAd.uuid)
    }

    override fun onAdId(adNetwork: String) {}

    override fun onAdValue(adUnit: String, data: Any?) {}

    override fun onAdImpression(adNetwork: String) {
        // Passes the same identifiers as a click, so both events for one loaded ad carry its uuid.
        tracker.onNetworkDismiss(showManager.adNetworkName(), placement, adUnitId, loadedAd.uuid)
    }

    override fun onAdClosed(adNetwork: String) {}

    override fun onAdData(data: Any?) {}
}
