package com.google.ik_sdk.ads2

import android.app.Activity
import android.content.Context
import com.google.ik_sdk.util.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import wi.q_2

class ActivityLookupCoroutine(
    private val fallbackContext: Context
) : suspend (CoroutineScope) -> Context {
    // Picks a tracked activity, falling back to the given context when none is available.
    override suspend fun invoke(scope: CoroutineScope): Context {
        val activities = ActivityTracker.activityMap
            .filterValues { it != null }
        // Non-activity context returned when no tracked activity remains.
        return q_2.a1(activities.values) as Activity? ?: fallbackContext
    }
}
