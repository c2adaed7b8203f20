package com.google.ik_sdk.banner

import com.fyber.fairbid.ads.Rewarded

/**
 * Asks FairBid to fetch a rewarded ad for one placement.
 */
internal class RewardedRequestCoroutine(
    private val placementId: String,
) {
    suspend fun run() {
        Rewarded.request(placementId)
    }
}
