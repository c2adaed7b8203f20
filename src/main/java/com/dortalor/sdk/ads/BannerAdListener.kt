/*
 * Forwards click, open, close and impression events from one banner ad to the DortaLorAdView's
 * current listener, and ignores load success and failure.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdListener
import com.dortalor.android.sdk.ads.model.DortaLorAdError
import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

internal class BannerAdListener(
    private val mBanner: DortaLorAdView,
    private val bannerLoad: BannerLoader,
    private val info: AdWebView?
) : DortaLorAdListener
{
    override fun onAdLoaded() {}

    override fun onAdFailedToLoad(error: DortaLorAdError) {}

    override fun onAdClicked() {
        mBanner.currentAdListener.onAdClicked()
    }

    override fun onAdOpened() {
        mBanner.currentAdListener.onAdOpened()
    }

    override fun onAdClosed() {
        mBanner.currentAdListener.onAdClosed()
    }

    override fun onAdImpression(adId: String) {
        // No impression is reported when the AdWebView or its timeLoaded is null. For example, an
        // ad loaded 3,000,000 ms ago passes, but one loaded 3,600,000 ms ago does not, because the
        // check is strictly less than.
        info?.timeLoaded?.let {
            val timeAgo = System.currentTimeMillis() - it
            // Impressions are only reported for ads loaded less than an hour ago
            val expiration = 3_600_000L
            if (timeAgo < expiration) mBanner.currentAdListener.onAdImpression(adId)
        }
    }
}
