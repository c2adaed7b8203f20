/*
 * Holds a banner view and its request so that run() can start the load later; run calls no
 * suspending function.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdViewLoadCoroutine(
    private val adView: AdManagerAdView,
    private val adRequest: AdManagerAdRequest
) {
    suspend fun run() {
        adView.loadAd(adRequest)
    }
}
