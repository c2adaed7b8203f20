/*
 * Wraps the manager's cacheAd for a single loaded ad as a suspendable function object, so caching
 * can run as a coroutine step.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class CacheAdCoroutine(private val manager: AdLoader2, private val ad: IKSdkBaseLoadedAd) {
    suspend operator fun invoke() {
        manager.cacheAd(ad)
    }
}
