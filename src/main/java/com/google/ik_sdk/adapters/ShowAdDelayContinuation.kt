package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the Applovin SDK to finish initializing, then runs the base adapter setup.
 */
class ShowAdDelayContinuation(
    private val controller: InterstitialAdController,
    private val scope: CoroutineScope,
    private val adapter: IKAdapterDto?,
    private val adsListener: AdLoadListener?,
) {
    /**
     * Base setup always runs: after 2 seconds if the SDK reports initialized, otherwise after 3
     * seconds. It is never skipped.
     */
    suspend operator fun invoke() {
        delay(2000L)
        if (AppLovinHelper.initialized) {
            InterstitialAdController.callSuperInitAdapter(controller, scope, adapter, adsListener)
        } else {
            // Give the SDK one more second before continuing
            delay(1000L)
            InterstitialAdController.callSuperInitAdapter(controller, scope, adapter, adsListener)
        }
    }
}
