package com.google.ik_sdk.util

import android.app.Activity
import kotlinx.coroutines.delay

class ActivityLookupRoutine {
    /**
     * Waits up to 400 ms in total while the current activity is contained, then returns the first
     * tracked non-null activity.
     */
    suspend fun lookup(): Activity? {
        // first check. if contained -> delay 200ms.
        if (ContainedActivityChecker.isCurrentActivityContained()) {
            delay(200L)
        }
        // second check. if contained -> delay 200ms.
        if (ContainedActivityChecker.isCurrentActivityContained()) {
            delay(200L)
        }
        // entries with a non-null value; take the first value, null on any failure.
        try {
            val map = ActivityTracker.filterActivities(NonNullEntryFilter2)
            val first = map?.values?.firstOrNull()
            if (first is Activity) return first
            return null
        } catch (e: Throwable) {
            return null
        }
    }
}
