package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the AdsCallback block on the IO dispatcher and suspends until it finishes.
 */
internal suspend fun loadNativeAds(adUnitId: String, adListener: AdLoadListener) {
    withContext(Dispatchers.IO, AdsCallback(adListener, adUnitId, null))
}
