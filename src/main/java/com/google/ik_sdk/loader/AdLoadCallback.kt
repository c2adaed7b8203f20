/*
 * Turns AdLoadListener callbacks into a true or false result: a load counts as true, and a failure
 * counts as true only when its code equals READY_CURRENT_AD.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CompletableDeferred

class AdLoadCallback(
    private val deferred: CompletableDeferred<Boolean>
) : AdLoadListener {
    /**
     * Only the first complete call on a CompletableDeferred takes effect, so later callbacks
     * cannot change the result.
     */
    override fun onAdLoadFail(error: IKAdError) {
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            deferred.complete(true)
        } else {
            deferred.complete(false)
        }
    }

    override fun onAdLoaded() {
        deferred.complete(true)
    }

}
