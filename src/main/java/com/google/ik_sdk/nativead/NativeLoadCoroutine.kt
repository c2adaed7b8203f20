package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the native preload (PreloadNativeAdCoroutine) on the IO dispatcher and suspends until it finishes.
 */
internal suspend fun loadNativeAds(adUnitId: String, adListener: AdLoadListener) {
    withContext(Dispatchers.IO, PreloadNativeAdCoroutine(adListener, adUnitId))
}
