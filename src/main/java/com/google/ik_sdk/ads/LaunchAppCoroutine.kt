/*
 * Waits about one second, then relaunches the app's launch activity with new-task and clear-top
 * flags, but only if the loading activity is still marked resumed.
 */
package com.google.ik_sdk.ads

import android.content.Intent
import com.dortalor.android.sdk.activity.IkmLoadingAdActivity
import kotlinx.coroutines.delay

class LaunchAppCoroutine(private val activity: IkmLoadingAdActivity) {
    suspend operator fun invoke() {
        delay(500)
        // Checking paused twice, 500 ms apart, clears resumed if the activity was paused at either
        // check.
        if (activity.paused) activity.resumed = false
        delay(500)
        if (activity.paused) activity.resumed = false
        if (activity.resumed) {
            val intent = activity.packageManager?.getLaunchIntentForPackage(activity.packageName)
                ?.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            activity.startActivity(intent)
        }
    }
}
