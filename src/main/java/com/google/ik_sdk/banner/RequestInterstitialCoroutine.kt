/*
 * Asks FairBid's Interstitial API to start loading an ad for one unit id.
 */
package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.Interstitial

class RequestInterstitialCoroutine(private val unitId: String) {
    suspend fun run() {
        Interstitial.request(unitId)
    }
}
