/*
 * Wraps a placement's native preload as a coroutine body so it can be launched, as release does on
 * Dispatchers.IO. invoke runs loadNativeAdsCoroutine on the scope it is handed, and that call
 * reports to listener.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a placement's native ads from every network of the native config, then tells the listener
 * whether any loaded.
 */
internal class PreloadNativeAdCoroutine(
    private val listener: AdLoadListener,
    private val placement: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.loadNativeAdsCoroutine(placement, listener)
    }
}
