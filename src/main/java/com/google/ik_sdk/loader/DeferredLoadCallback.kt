/*
 * Turns a load listener's outcome into a Boolean on a CompletableDeferred, so a coroutine can
 * await the result.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CompletableDeferred

internal class DeferredLoadCallback(
    private val callback: CompletableDeferred<Boolean>
) : AdLoadListener {

    override fun onAdLoaded() { callback.complete(true) }

    override fun onAdLoadFail(error: IKAdError) {
        // READY_CURRENT_AD counts as success; every other error code completes the deferred with
        // false.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            callback.complete(true)
        } else {
            callback.complete(false)
        }
    }
}
