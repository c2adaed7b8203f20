/*
 * Prepares the manager's loaded ads under its lock, then reports whether enough of them reach the
 * minimum priority.
 */
package com.google.ik_sdk.loader

class AdCountCheck(
    private val manager: AdLoader2,
    private val count: Int,
    private val minCount: Int,
    private val minPriority: Int
) {
    suspend operator fun invoke(): Boolean {
        manager.prepareAds(manager.loadedAds, count, manager.lock)
        val list =
            AdLoader2.filterAds(manager, manager.loadedAds, manager.lock, AdPriorityFilter(minPriority))
        // A minCount of 0 or less still needs one matching ad, while minCount 3 with two matches
        // gives false.
        return list.size >= if (minCount <= 0) 1 else minCount
    }
}
