package com.google.ik_sdk.playgap

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits before loading so the Playgap SDK has time to initialize.
 */
internal suspend fun delayedShow(
    manager: PlaygapAdapter,
    scope: CoroutineScope,
    adapterDto: IKAdapterDto,
    callback: AdLoadListener
) {
    delay(2000)

    // When initialized, loadAd runs here and returns, so this path makes a single load call.
    if (PlaygapHelper.initialized) {
        manager.load(scope, adapterDto, callback)
        return
    } else {
        // Not initialized yet, so wait a little longer. The load below then runs whatever the
        // state.
        delay(1200)

    }
    manager.load(scope, adapterDto, callback)
}
