/*
 * Waits before calling loader.callSuperLoadAd. The wait is 2000 ms if AppLovinHelper.initialized
 * is then set, otherwise 3000 ms in total.
 */
package com.google.ik_sdk.adapters

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.callback.AdLoadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun delayedAdShowTask(
    loader: ApplovinNativeAdNetwork,
    scope: CoroutineScope,
    unit: IKAdapterDto,
    callback: AdLoadListener
) {
    // The flag is read only after this first wait, so it reflects state two seconds after the
    // call.
    delay(2000)
    
    // Wait one more second unless AppLovinHelper.initialized is already set
    if (AppLovinHelper.initialized) {
        loader.callSuperLoadAd(scope, unit, callback)
    } else {
        delay(1000)
        loader.callSuperLoadAd(scope, unit, callback)
    }
}
