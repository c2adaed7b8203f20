package com.google.ik_sdk.adapters

import android.content.Context
import app.ads.AppContextHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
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

/**
 * AdPayload's load before MAX has started: waits as loadAdJob does, then loads the units with the
 * application's context (AdLoader2.load's own path, without asking MAX's start again).
 */
class MaxWidgetAdapter_LoadAdJob(
    private val adapter: AdPayload,
    private val scope: CoroutineScope,
    private val adsInfoData: IKAdapterDto,
    private val callback: AdLoadListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(2000)
        if (!AppLovinHelper.initialized) delay(1000)
        val context = AppContextHolder.instance
            ?: return callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        adapter.loadAd(scope, context, adsInfoData, callback)
    }
}
