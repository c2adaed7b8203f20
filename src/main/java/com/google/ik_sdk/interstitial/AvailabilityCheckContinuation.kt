/*
 * Re-sorts the loader's queue by descending priority, with null counted as 0, then returns whether
 * any unit is available.
 */
package com.google.ik_sdk.interstitial

import com.fyber.fairbid.ads.Interstitial

internal suspend fun InterstitialLoader.checkAvailability(): Boolean {
    adQueue = adQueue.sortedByDescending { it.priority ?: 0 }.toMutableList()

    return adQueue.firstOrNull {
        Interstitial.isAvailable(it.unitValue)
    } != null
}
