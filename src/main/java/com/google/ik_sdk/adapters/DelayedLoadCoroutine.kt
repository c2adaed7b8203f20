package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 2000 ms before loading, or 3000 ms in total unless AdSettings.skipDelay is set.
 */
suspend fun RewardedController.DelayedLoadCoroutine(
    scope: CoroutineScope,
    adapterDto: IKAdapterDto,
    callback: AdLoadListener
) {
    delay(2000L)
    if (AdSettings.skipDelay) {
        loadFromAdapter(scope, adapterDto, callback)
    } else {
        delay(1000L)
        loadFromAdapter(scope, adapterDto, callback)
    }
}
