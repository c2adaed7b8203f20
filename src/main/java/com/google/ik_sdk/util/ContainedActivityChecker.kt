/*
 * Checks whether the current activity is one of the ad-containing activities listed in
 * AdsInitState.mContainAdActivity. The current activity is the first non-null value tracked by
 * ActivityTracker.
 */
package com.google.ik_sdk.util

object ContainedActivityChecker {
    suspend fun isCurrentActivityContained(): Boolean {
        val currentActivity = runCatching {
            ActivityTracker.filterActivities(NonNullEntryFilter)?.values?.firstOrNull()
        }.getOrNull()
        // A failed or empty lookup counts as not contained.
        if (currentActivity == null) return false
        val iterator = AdsInitState.mContainAdActivity.iterator()
        while (iterator.hasNext()) {
            // An entry that cannot be read ends the check as not contained.
            val className = runCatching { iterator.next() }.getOrNull() ?: return false
            // A case-insensitive substring match, so an entry "main" matches a class named
            // com.app.MainActivity.
            if (currentActivity.javaClass.name.contains(className, ignoreCase = true)) return true
        }
        return false
    }
}
