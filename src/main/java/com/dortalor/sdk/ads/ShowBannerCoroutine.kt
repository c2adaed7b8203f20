/*
 * Suspends while the BannerLoader shows a banner in the ad view's context.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

internal class ShowBannerCoroutine(
    private val loader: BannerLoader,
    private val adView: DortaLorAdView
) {
    suspend fun run() {
        loader.showBanner(adView.context)
    }
}
