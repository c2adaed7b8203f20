package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Loads the banner ad view with the given request.
 */
internal class LoadBannerAdCoroutine(
    private val adView: AdView,
    private val adRequest: AdRequest,
) {
    public suspend fun load() {
        // Only starts the request; the result arrives through the AdView's listener.
        adView.loadAd(adRequest)
    }
}
