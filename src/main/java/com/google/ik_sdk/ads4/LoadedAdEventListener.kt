/*
 * Reports clicks and impressions of an already loaded banner to the event tracker, tagged with the
 * ad unit id, the placement and the loaded ad's uuid. Every other callback does nothing.
 */
package com.google.ik_sdk.ads4

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class LoadedAdEventListener(
    private val tracker: AdEventListener,
    private val source: BannerCache,
    private val adUnitId: String,
    private val placement: String,
    private val loadedAd: IKSdkBaseLoadedAd<*>
) : AdListener2 {
    override fun onResult(result: Any?) {
    }

    override fun onAdClicked(adNetwork: String) {
        // The network name comes from the BannerCache, not from the callback's adNetwork argument.
        tracker.trackAdClick(source.adNetwork, adUnitId, placement, loadedAd.uuid)
    }

    override fun onAdRequested(adNetwork: String) {
    }

    override fun onAdOpened(adNetwork: String) {
    }

    override fun onAdClosed(adNetwork: String) {
    }

    override fun onAdImpression(adNetwork: String) {
        tracker.trackAdImpression(source.adNetwork, adUnitId, placement, loadedAd.uuid)
    }

    override fun onAdRewarded(adUnit: String, result: Any?) {
    }

    override fun onAdFailed(adNetwork: String, error: IKAdError) {
    }
}
