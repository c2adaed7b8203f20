package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 2000 ms before loading, or 3000 ms in total unless MAX has started (AppLovinHelper.initialized).
 */
suspend fun RewardedAdController.DelayedLoadCoroutine(
    scope: CoroutineScope,
    adapterDto: IKAdapterDto,
    callback: AdLoadListener
) {
    delay(2000L)
    if (AppLovinHelper.initialized) {
        load(scope, adapterDto, callback)
    } else {
        delay(1000L)
        load(scope, adapterDto, callback)
    }
}
