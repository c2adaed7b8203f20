/*
 * Forwards show callbacks to a delegate while completing a shared deferred with the outcome: true
 * on show, false on failure. The deferred is completed before the delegate runs, and only its
 * first completion takes effect.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.callback.AdShowCallback2
import kotlinx.coroutines.CompletableDeferred

internal class ShowStateAdListener(
    private val stateFlag: CompletableDeferred<Boolean>,
    private val listener: ShowListenerDelegate
): AdShowCallback2 {
    override fun onAdClick() {
        listener.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        stateFlag.complete(false)
        listener.onAdShowFail(error)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        stateFlag.complete(true)
        listener.onAdShowed(adData)
    }
}
