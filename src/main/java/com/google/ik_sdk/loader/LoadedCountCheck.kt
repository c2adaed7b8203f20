/*
 * Prepares loadedAds, then checks whether enough of them pass NonNegativePriorityFilter.
 */
package com.google.ik_sdk.loader

suspend fun AdLoader2.LoadedCountCheck(minLoadLimit: Int, filterCheck: Int): Boolean {
    prepareAds(loadedAds, minLoadLimit, lock)

    val tempList = AdLoader2.filterAds(this, loadedAds, lock, NonNegativePriorityFilter)

    // A zero or negative filterCheck becomes 1; a filterCheck of 3 needs three ads.
    val limit = if (filterCheck > 0) filterCheck else 1
    return tempList.size >= limit
}
