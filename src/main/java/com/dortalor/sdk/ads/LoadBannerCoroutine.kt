/*
 * Suspends while the BannerLoader loads a banner using the ad view's own context and ad unit id.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

internal class LoadBannerCoroutine(
    private val loader: BannerLoader,
    private val adView: DortaLorAdView
) {
    suspend fun run() {
        loader.loadBanner(adView.context, adView.adUnitId)
    }
}
