package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.ActivityTracker

/**
 * The start steps that wait for the application: the install id, FCM topics and token.
 */
suspend fun launchPendingAdTask(application: IKSdkBaseApplication) {
    ActivityTracker.initializeAsync(application)
}
