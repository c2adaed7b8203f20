/*
 * Bridges the load callback into a deferred: success completes it with true and any failure with
 * false, and only the first completion takes effect.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.callback.AdLoadListener as AdLoadCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CompletableDeferred

class AdLoadListener(
    private val loadResult: CompletableDeferred<Boolean>
) : AdLoadCallback {

    override fun onAdLoaded() {
        loadResult.complete(true)
    }

    override fun onAdLoadFail(error: IKAdError) {
        loadResult.complete(false)
    }
}
