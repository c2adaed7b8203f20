package com.google.ik_sdk.adapters

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Gives AppLovin time to initialize before loading; waits one more second if it is not ready yet.
suspend fun BannerAdHolder.delayedShow(
    scope: CoroutineScope,
    adsInfoData: IKAdapterDto,
    callback: AdLoadListener
) {
    delay(2000)
    if (AppLovinHelper.initialized) {
        callSuperLoad(scope, adsInfoData, callback)
    } else {
        // Readiness is not checked again after this wait, so loading always starts about 3000 ms
        // after entry.
        delay(1000)
        callSuperLoad(scope, adsInfoData, callback)
    }
}
