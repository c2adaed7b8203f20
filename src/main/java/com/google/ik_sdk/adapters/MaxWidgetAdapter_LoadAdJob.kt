package com.google.ik_sdk.adapters

import android.content.Context
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Gives AppLovin time to initialize before loading; waits one more second if it is not ready yet.
suspend fun MaxWidgetAdapter.loadAdJob(
    scope: CoroutineScope,
    context: Context,
    adsInfoData: IKAdapterDto,
    callback: AdLoadListener
) {
    delay(2000)
    if (AppLovinHelper.initialized) {
        callSuperLoadAd(scope, context, adsInfoData, callback)
    } else {
        // Initialization is not rechecked, so callSuperLoadAd runs after this wait whether or not
        // AppLovin is ready.
        delay(1000)
        callSuperLoadAd(scope, context, adsInfoData, callback)
    }
}
