/*
 * Coroutine body that hands one loaded ad to the loader's cacheAd; the load listeners launch it
 * when a network delivers an ad.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope

internal class StoreAdCoroutine<T>(private val manager: AdLoader2, private val ad: IKSdkBaseLoadedAd) :
      suspend (CoroutineScope) -> Unit {
      override suspend operator fun invoke(p1: CoroutineScope) {
            manager.cacheAd(ad)
      }
}
