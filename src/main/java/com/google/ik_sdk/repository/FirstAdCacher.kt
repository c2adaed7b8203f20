/*
 * Caches the first-ad dto with the current time only if nothing is cached yet, so repeated calls
 * keep the first value.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class FirstAdCacher(private val dto: IKSdkFirstAdDto) {
    operator fun invoke(): Result<Unit> = runCatching {
        if (AdCacheHolder.firstAdCache.second == null) {
            AdCacheHolder.firstAdCache = Pair(System.currentTimeMillis(), dto)
        }
    }
}
