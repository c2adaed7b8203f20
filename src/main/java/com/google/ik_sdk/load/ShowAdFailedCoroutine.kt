/*
 * Suspending wrapper that passes a failed show to AdManager.showCustom with the same activity,
 * screen, error and optional listener.
 */
package com.google.ik_sdk.load

import android.app.Activity
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

suspend fun showAdFailed(activity: Activity, screenName: String, error: IKAdError, listener: AdShowCallback?) {
    AdManager.showCustom(activity, screenName, error, listener)
}
