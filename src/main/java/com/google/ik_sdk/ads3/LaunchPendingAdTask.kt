package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.ActivityTracker

/**
 * Registers activity tracking for the given application; nothing else is started here.
 */
suspend fun launchPendingAdTask(application: IKSdkBaseApplication) {
    ActivityTracker.track(application)
}
