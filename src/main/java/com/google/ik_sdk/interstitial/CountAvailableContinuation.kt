/*
 * Tests the queued units against the given priority and FairBid availability, and leaves the queue
 * order unchanged.
 */
package com.google.ik_sdk.interstitial

import com.fyber.fairbid.ads.Interstitial

internal suspend fun InterstitialLoader.countAvailable(priority: Int): Boolean {
    return adQueue.any {
        it.priority ?: 0 >= priority && Interstitial.isAvailable(it.unitValue)
    }
}
