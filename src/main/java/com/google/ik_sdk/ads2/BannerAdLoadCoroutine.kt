/*
 * Builds the request from the given builder and starts loading it on this banner view.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

private suspend fun AdManagerAdView.loadBannerAd(
    adRequestBuilder: AdManagerAdRequest.Builder
) = loadAd(adRequestBuilder.build())
