package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Suspending wrapper so that cacheAd can run as a coroutine body.
 */
internal suspend fun AdLoader2.AdCompleteCoroutine(loadedAd: IKSdkBaseLoadedAd) {
    cacheAd(loadedAd)
}
