package com.dortalor.sdk.ads

/**
 * Prefetches the media described by [source] into the shared cache.
 * Failures are only printed.
 */
class CachePreloader(private val source: f4.i_2) {
    fun preload() {
        try {
            val cacheManager = g4.k_2(AdsCore.cacheDataSourceFactory, source)
            cacheManager.a()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
