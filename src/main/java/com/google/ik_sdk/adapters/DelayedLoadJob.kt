/*
 * Waits 2 s, then calls AdManager.callSuperLoadAd if AppLovinHelper.initialized is set; otherwise
 * it waits one more second and calls it regardless. The load therefore starts 2 or 3 s after run
 * begins.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedLoadJob(
    private val adapter: AdManager,
    private val scope: CoroutineScope,
    private val dto: IKAdapterDto,
    private val listener: AdLoadListener
) {
    suspend fun run() {
        delay(2000)
        if (AppLovinHelper.initialized) {
            AdManager.callSuperLoadAd(adapter, scope, dto, listener)
        } else {
            delay(1000)
            AdManager.callSuperLoadAd(adapter, scope, dto, listener)
        }
    }
}
