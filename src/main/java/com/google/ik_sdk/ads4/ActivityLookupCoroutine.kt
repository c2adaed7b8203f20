package com.google.ik_sdk.ads4

import android.app.Activity
import android.content.Context
import com.google.ik_sdk.util.ActivityTracker

class ActivityLookupCoroutine(
    private val context: Context,
)  {
    // Uses a tracked activity when one is present, otherwise the given context.
    suspend fun run(): Context {
        // Drops entries whose activity is null before picking one; if none remain, the caller's
        // context is returned.
        val activeActivity =
            ActivityTracker.activities
                .entries
                .filter { it.value != null }.associate { it.key to it.value }
                .values
                .firstOrNull() as Activity?
        return activeActivity ?: context
    }
}
