/*
 * Seeds the open-default cache with the given list, timestamped 0, but only when the cache is null
 * or empty.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

internal class OpenCacheSeeder(private val opens: List<IKSdkOpenDto>) {
    operator fun invoke(): Result<Unit> = runCatching {
        val current = AdCacheHolder.openDefaultCache.second
        // If the cached value is not a list, the cast throws, and runCatching turns that into a
        // failed Result.
        if ((current as List<*>?).isNullOrEmpty()) {
            AdCacheHolder.openDefaultCache = Pair(0L, opens)
        }
    }
}
