/*
 * Relays FairBid banner events for one BannerAd to AdMob. A load success hands the ad to AdMob and
 * keeps the returned event callback, which show and click events then go through. A load error
 * reports code 102 and clears the loading flag.
 */
package com.google.ik_sdk.mediation

import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.google.ik_sdk.aps.AdErrorReporter

class BannerAdListener(val ad: BannerAd) : BannerListener {

    override fun onRequestStart(placementId: String, requestId: String) {}

    override fun onLoad(placementId: String) {
        ad.isLoading = false
        // onSuccess returns the callback that onShow and onClick use; until it is set, those
        // events reach no one.
        ad.adCallback = ad.loadCallback.onSuccess(ad)
    }

    override fun onError(placementId: String, error: BannerError) {
        AdErrorReporter.reportLoadFailure(102, "No ads to show", "com.google.ads.mediation.ikm_sdk.customevent", ad.loadCallback)
        ad.isLoading = false
    }

    override fun onShow(placementId: String, impressionData: ImpressionData) {
        impressionData.creativeId
        ad.adCallback?.onAdOpened()
    }

    override fun onClick(placementId: String) {
        ad.adCallback?.reportAdClicked()
    }
}
