/*
 * Suspending wrapper that hands a show error and the listener to AdManager.showErrorCustom;
 * AdErrorCallback launches it on the main dispatcher.
 */
package com.google.ik_sdk.ad2

import android.app.Activity
import com.google.ik_sdk.callback.AdShowCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError

suspend fun showErrorRoutine(
    activity: Activity,
    error: IKAdError,
    listener: AdShowCallback?,
) {
    AdManager.showErrorCustom(activity, error, listener)
}
