package com.google.ik_sdk.util

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

class ActivityRemoveSuspend(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Entries are keyed by class name; only this instance's entry is removed, so a live
            // instance of the same class that replaced it stays tracked.
            ActivityTracker.activities.takeIf { it[activity.javaClass.name] === activity }?.remove(activity.javaClass.name)
        } catch (t: Throwable) { }
    }
}
