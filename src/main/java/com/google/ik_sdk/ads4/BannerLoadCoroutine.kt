/*
 * Builds one ad request and loads it into the banner view, whose listener receives the results.
 */
package com.google.ik_sdk.ads4

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class BannerLoadCoroutine(
    private val adView: AdView,
    private val requestBuilder: AdRequest.Builder
)  {
    suspend fun run() {
        adView.loadAd(requestBuilder.build())
    }
}
