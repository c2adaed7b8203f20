/*
 * Relays a loaded banner's click and impression callbacks to an AdEventListener, tagging each with
 * the controller's network name, the placement, the unit id and the loaded ad's uuid. On
 * impression it also reports the ad's revenue in USD, first to Adjust and then to AdTracker. The
 * other callbacks do nothing.
 */
package com.google.ik_sdk.adloader

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdListener2
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class BannerAdEventListener(
    private val listener: AdEventListener,
    private val adLoader: IkBannerController,
    private val placement: String,
    private val adUnitId: String,
    private val ad: IKSdkBaseLoadedAd
) : AdListener2 {
    override fun onAdLoaded(adNetwork: String) {
    }

    override fun onAdFail(adNetwork: String, error: IKAdError) {
    }

    override fun onAdClicked(adNetwork: String) {
        // A click is passed on as onNetworkEvent, and the adNetwork argument is ignored in favour
        // of the controller's own network name.
        listener.onNetworkEvent(adLoader.adNetworkName(), placement, adUnitId, ad.uuid)
    }

    override fun onAdClosed(adNetwork: String) {
    }

    override fun onAdId(adNetwork: String) {
    }

    override fun onAdData(adResult: Any?) {
    }

    override fun onAdValue(adUnit: String, result: Any?) {
    }

    override fun onAdImpression(adNetwork: String) {
        // The impression is passed on as onNetworkDismiss, before any revenue is recorded.
        listener.onNetworkDismiss(adLoader.adNetworkName(), placement, adUnitId, ad.uuid)
        // Revenue is reported only when the loaded ad is an DortaLorAdView that is present.
        val adViewReal = ad.loadedAd as DortaLorAdView?
        if (adViewReal != null) {
            // The same fallback unit id goes into both the Adjust record and the AdTracker call.
            val ad_unit_id = ad.unitId ?: "unknown"
            val adjustAdRevenue = AdjustAdRevenue("publisher_sdk")
            adjustAdRevenue.setRevenue(adViewReal.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(adViewReal.networkName ?: "unknown")
            adjustAdRevenue.setAdRevenueUnit(ad_unit_id)
            adjustAdRevenue.setAdRevenuePlacement("banner")
            adjustAdRevenue.setAdRevenueUnit(adViewReal.adUnitId ?: "unknown")
            Adjust.trackAdRevenue(adjustAdRevenue)

            // AdTracker gets the controller's network name along with the view's own networkName,
            // and a null adId is sent as an empty string.
            AdTracker.trackPaidAdImpression(
                adViewReal.revenue,
                adLoader.adNetworkName(),
                "USD",
                ad_unit_id,
                adViewReal.networkName ?: "unknown",
                "banner",
                adViewReal.adId ?: "",
                placement
            )
        }
    }
}
