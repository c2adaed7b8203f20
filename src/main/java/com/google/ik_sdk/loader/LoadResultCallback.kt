/*
 * Completes a deferred with whether a usable ad results: true on load, false on most errors, so a
 * coroutine can await it.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CompletableDeferred

internal class LoadResultCallback(
    private val continuation: CompletableDeferred<Boolean>,
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        // A READY_CURRENT_AD error is reported as true rather than as failure.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            continuation.complete(true)
        } else {
            continuation.complete(false)
        }
    }

    override fun onAdLoaded() {
        continuation.complete(true)
    }
}
