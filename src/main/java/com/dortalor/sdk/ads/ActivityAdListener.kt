/*
 * Passes ad events from the view inside a DortaLorAdActivity to that activity's fullScreenAd.
 * Impressions and clicks reach its fullScreenCallback, and clicks and openings hand its trackers
 * to AdsCore.sendRequest.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.view.DortaLorAdActivity

internal class ActivityAdListener(val activity: DortaLorAdActivity) : DortaLorAdListener {
    override fun onAdLoaded() {
    }

    override fun onAdFailedToLoad(error: DortaLorAdError) {
    }

    override fun onAdImpression(adId: String) {
        activity.fullScreenAd?.fullScreenCallback?.onAdImpression(adId)
    }

    override fun onAdClicked() {
        activity.fullScreenAd?.fullScreenCallback?.onAdClicked()
        // This runs on every click, so each repeated click sends every click tracker again.
        activity.fullScreenAd?.clickTrackers?.forEach {
            AdsCore.sendRequest(it)
        }
    }

    override fun onAdClosed() {
    }

    override fun onAdOpened() {
        // Impression trackers are sent when the ad opens, not in onAdImpression.
        activity.fullScreenAd?.impressionTrackers?.forEach {
            AdsCore.sendRequest(it)
        }
    }

}
