/*
 * Starts a FairBid load on the given banner view, requesting the fixed MREC size instead of
 * adaptive sizing.
 */
package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerSize
import com.fyber.fairbid.ads.banner.BannerView

/**
 * Loads MREC (Medium Rectangle) banner with FairBid.
 */
internal class MrecBannerLoader(
    private val bannerView: BannerView
) {
    fun load(
        
    ) {
        val options = BannerOptions().withSize(BannerSize.MREC)
        bannerView.load(options)
    }
}
