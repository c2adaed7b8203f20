package com.google.ik_sdk.ads2

import android.app.Activity
import android.content.Context
import com.google.ik_sdk.util.ActivityTracker
import kotlinx.coroutines.CoroutineScope

class ActivityLookupCoroutine(
    private val fallbackContext: Context
) : suspend (CoroutineScope) -> Context {
    // Picks a tracked activity, falling back to the given context when none is available.
    override suspend fun invoke(scope: CoroutineScope): Context {
        val activities = ActivityTracker.activities
            .filterValues { it != null }
        // Non-activity context returned when no tracked activity remains.
        return activities.values.firstOrNull() as Activity? ?: fallbackContext
    }
}
