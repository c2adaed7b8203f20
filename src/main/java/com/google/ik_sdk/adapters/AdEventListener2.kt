package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Of all ad events, only clicks reach the tracker. Every other callback is deliberately ignored.
 */
internal class AdEventListener2(
    private val tracker: AdEventListener,
    private val manager: MaxWidgetAdapter,
    private val adUnitId: String,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdListener2 {

    override fun onAdData(data: Any?) {
        // No implementation needed for this callback
    }

    override fun onAdClosed(adNetwork: String) {
        // No implementation needed for this callback
    }

    override fun onAdClicked(adNetwork: String) {
        // This reports the manager's network rather than the adNetwork argument. The uuid ties the
        // click to this loaded ad.
        tracker.onNetworkEvent(manager.adNetworkName(), adUnitId, placement, loadedAd.uuid)
    }

    override fun onAdLoaded(adNetwork: String) {
        // No implementation needed for this callback
    }

    override fun onAdId(adNetwork: String) {
        // No implementation needed for this callback
    }

    override fun onAdValue(adUnit: String, value: Any?) {
        // No implementation needed for this callback
    }

    override fun onAdFail(adNetwork: String, error: IKAdError) {
        // No implementation needed for this callback
    }

    override fun onAdImpression(adNetwork: String) {
        // No implementation needed for this callback
    }
}
