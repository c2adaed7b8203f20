/*
 * Relays events of one loaded ad to an AdEventListener. Each relayed call carries the network name
 * from the BannerSizeStrategy, the placement, the unit id and the ad's uuid. All of these values
 * are fixed at construction, so an instance belongs to exactly one loaded ad.
 */
package com.google.ik_sdk.ads2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Only clicks and impressions are forwarded to callback; all other events are ignored.
 */
internal class AdManagerAdCallback(
    private val callback: AdEventListener,
    private val helper: BannerSizeStrategy,
    private val adUnitId: String,
    private val adPlacement: String,
    private val ad: IKSdkBaseLoadedAd
) : AdListener2 {
    override fun onAdData(data: Any?) {}

    override fun onAdLoaded(adNetwork: String) {}

    override fun onAdValue(adUnit: String, data: Any?) {}

    override fun onAdFail(adNetwork: String, error: IKAdError) {}

    override fun onAdClosed(adNetwork: String) {}

    override fun onAdClicked(adNetwork: String) {
        // The adNetwork argument goes unused. helper.adNetworkName() supplies the name, and clicks
        // go to onNetworkEvent.
        callback.onNetworkEvent(helper.adNetworkName(), adPlacement, adUnitId, ad.uuid)
    }

    override fun onAdId(adNetwork: String) {}

    override fun onAdImpression(adNetwork: String) {
        // Impressions are reported through onNetworkDismiss, with the same four values as a click.
        callback.onNetworkDismiss(helper.adNetworkName(), adPlacement, adUnitId, ad.uuid)
    }
}
