/*
 * Prepares the manager's loaded ads under its lock, then reports whether at least one of them
 * reaches the given priority.
 */
package com.google.ik_sdk.loader

class AdCountPriorityCheck(
    private val manager: AdLoader2,
    private val count: Int,
    private val priority: Int
) {
    suspend operator fun invoke(): Boolean {
        manager.prepareAds(manager.loadedAds, count, manager.lock)
        val result =
            AdLoader2.findAd(manager, manager.loadedAds, manager.lock, AdPriorityThresholdFilter(priority))
        // This is true as soon as findAd returns any match, and the number of matches does not
        // matter.
        return result != null
    }
}
