/*
 * Writes the media for one DataSpec into AdsCore.mediaCache ahead of playback. CacheWriter.cache
 * blocks the calling thread until the data is written or an error occurs.
 */
package com.dortalor.sdk.ads

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheWriter

/**
 * Prefetches the media described by [source] into the shared cache.
 * Failures are only printed.
 */
class CachePreloader(private val source: DataSpec) {
    fun preload() {
        try {
            val cacheManager = CacheWriter(AdsCore.mediaCache, source, null, null)
            cacheManager.cache()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
