/*
 * Waits two seconds and then hands the load to FairBidAdapterTask.callSuperLoad. If FairBidHelper
 * has not reported initialization by then, it waits another 1.2 seconds and calls it anyway.
 */
package com.google.ik_sdk.banner

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun delayedLoad(adapter: FairBidAdapterTask, scope: CoroutineScope, adapterDto: IKAdapterDto, listener: AdLoadListener) {
    delay(2_000)
    if (FairBidHelper.initialized) {
        FairBidAdapterTask.callSuperLoad(adapter, scope, adapterDto, listener)
    } else {
        delay(1_200)
        FairBidAdapterTask.callSuperLoad(adapter, scope, adapterDto, listener)
    }
}
