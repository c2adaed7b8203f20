/*
 * Suspending wrapper that starts a banner load by calling loadAd.
 */
package com.google.ik_sdk.adloader

import com.dortalor.android.sdk.ads.model.banner.DortaLorAdView

suspend fun DortaLorAdView.loadBanner2() {
    loadAd()
}
