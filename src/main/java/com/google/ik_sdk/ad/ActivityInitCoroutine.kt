/*
 * Suspending wrapper that passes the activity straight to ActivityAdInitializer.init.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import com.google.ik_sdk.analytics.ActivityAdInitializer

suspend fun activityInit(activity: Activity) {
    ActivityAdInitializer.init(activity)
}
