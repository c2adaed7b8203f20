/*
 * Forwards only clicks from an AdListener2 to the AdEventListener, as a network event tagged with
 * the adapter's network name, the screen, the unit id and the loaded ad's uuid. Every other
 * callback is ignored, and the adNetwork argument of onAdClicked is not used.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class MaxWidgetAdapter_AdListener(
    private val callback: AdEventListener,
    private val adapter: MaxBannerShow,
    private val adUnitId: String,
    private val screen: String,
    private val ad: IKSdkBaseLoadedAd
) : AdListener2 {
    override fun onAdClicked(adNetwork: String) {
        callback.onNetworkEvent(adapter.adNetworkName(), screen, adUnitId, ad.uuid)
    }
    override fun onAdClosed(adNetwork: String) {}
    override fun onAdData(data: Any?) {}
    override fun onAdId(adNetwork: String) {}
    override fun onAdValue(adUnit: String, data: Any?) {}
    override fun onAdFail(adNetwork: String, error: IKAdError) {}
    override fun onAdImpression(adNetwork: String) {}
    override fun onAdLoaded(adNetwork: String) {}
}
