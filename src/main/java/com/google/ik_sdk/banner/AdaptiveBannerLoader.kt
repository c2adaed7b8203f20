/*
 * Starts a FairBid load on the given banner view with adaptive sizing switched on.
 */
package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerView

/**
 * Loads an adaptive banner with FairBid.
 */
internal class AdaptiveBannerLoader(
    private val bannerView: BannerView
) {
    fun load(
        
    ) {
        // The options are built fresh on each call, so no settings carry over between loads.
        val options = BannerOptions().setAdaptive(true)
        bannerView.load(options)
    }
}
