/*
 * Records the show outcome in a CompletableDeferred, true when the ad is showed and false on
 * failure, and forwards each event to the DelegatingAdListener. Only the first outcome is kept,
 * since complete does nothing once the deferred is done.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.google.ik_sdk.callback.AdShowCallback2
import kotlinx.coroutines.CompletableDeferred

internal class ShowStateListener2(
    private val showState: CompletableDeferred<Boolean>,
    private val delegate: DelegatingAdListener
) : AdShowCallback2 {
    override fun onAdClick() = delegate.onAdClick()
    override fun onAdShowFail(error: IKAdError) {
        showState.complete(false)
        delegate.onAdShowFail(error)
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        showState.complete(true)
        delegate.onAdShowed(adData)
    }
}
