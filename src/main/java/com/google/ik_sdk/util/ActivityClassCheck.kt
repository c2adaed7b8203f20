package com.google.ik_sdk.util

import android.app.Activity

class ActivityClassCheck(
    private val activity: Activity
) {
    // true when the activity's class is not among the tracked classes.
    suspend fun check(): Boolean {
        val classes = ActivityTracker.allowedActivityClasses
        return classes.none { it == activity.javaClass }
    }
}
