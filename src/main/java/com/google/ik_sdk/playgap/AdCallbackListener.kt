package com.google.ik_sdk.playgap

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Forwards only the click event to the event listener, tagged with the network, ad unit, placement
 * and the loaded ad's uuid. All other callbacks are no-ops.
 */
internal class AdCallbackListener(
    private val eventCallback: AdEventListener,
    private val manager: PlaygapAdapter,
    private val adUnitId: String,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd
) : AdListener2 {
    override fun onAdData(ad: Any?) {

    }

    override fun onAdClosed(adNetwork: String) {

    }

    /**
     * The uuid is what ties this event to the specific loaded ad instance.
     */
    override fun onAdClicked(adNetwork: String) {
        eventCallback.onNetworkEvent(
            manager.adNetworkName(),
            adUnitId,
            placement,
            loadedAd.uuid
        )
    }

    override fun onAdId(adNetwork: String) {

    }

    override fun onAdLoaded(adNetwork: String) {

    }

    override fun onAdValue(adUnit: String, data: Any?) {

    }

    override fun onAdFail(adNetwork: String, error: IKAdError) {

    }

    override fun onAdImpression(adNetwork: String) {

    }
}
