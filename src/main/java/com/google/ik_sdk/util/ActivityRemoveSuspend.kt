package com.google.ik_sdk.util

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

class ActivityRemoveSuspend(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Entries are keyed by class name, so removing one instance also drops any other live
            // instance of the same class.
            ActivityTracker.activities.takeIf { it.containsKey(activity.javaClass.name) }?.remove(activity.javaClass.name)
        } catch (t: Throwable) { }
    }
}
