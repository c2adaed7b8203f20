/*
 * Waits for the configured timeout. If the load has not finished by then, it marks the config as
 * timed out, reports LOADING_AD_TIMEOUT to the listener and tracks the failure.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun AdLoader2.AdTimeoutCoroutine(
    coroutineScope: CoroutineScope,
    config: AdTimeoutConfig,
    adKey: String
) {
    val adUnitId = config.adUnit.adUnitId?.trim() ?: ""
    delay(config.timeoutMillis)
    // The check and the updates run while holding the scope's monitor, so other code that locks
    // the same scope cannot interleave with them.
    synchronized(coroutineScope) {
        if (!config.finished) {
            config.timedOut = true
            config.listener?.onAdError(
                config.adNetwork,
                IKAdError(IKSdkErrorCode.LOADING_AD_TIMEOUT)
            )
            trackLoadFail(
                config.startTime,
                config.adUnit.adPriority ?: 0,
                adUnitId,
                adKey,
                IKSdkErrorCode.LOADING_AD_TIMEOUT.message,
                IKSdkErrorCode.LOADING_AD_TIMEOUT.code.toString()
            )
            // After the listener is nulled, later safe calls through config.listener reach no one.
            config.listener = null
        }
    }
}
