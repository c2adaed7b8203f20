/*
 * Records an activity in ActivityTracker.activities under its class name and prunes entries whose
 * activities are finishing or destroyed.
 */
package com.google.ik_sdk.util

import android.app.Activity

internal class TrackActivityJob(private val activity: Activity) {

    fun track() {
        runCatching {
            val existing = ActivityTracker.activities[activity.javaClass.name]
            // A live activity already stored for this class is kept; a new instance replaces it
            // only once it is finishing or destroyed.
            if (existing == null || existing.isFinishing || existing.isDestroyed) {
                ActivityTracker.activities[activity.javaClass.name] = activity
            }
            // Pruning runs after the insert, so an activity tracked while already finishing is
            // dropped at once.
            ActivityTracker.activities.entries.removeIf { it.value.isFinishing || it.value.isDestroyed }
        }
    }
}
