/*
 * One shared instance, reached through getInstance, hands the start-up refresh to
 * cacheConfigLoader.
 */
package com.google.ik_sdk.ads3

/**
 * The SDK's ad cache: at the start, the remote config is fetched again when the cached ad config
 * has expired (cacheConfigLoader, at most once a minute, as the splash's refresh asks it).
 */
internal class IKAdCacheManager {
    suspend fun refreshCacheOnInit() {
        // 60000 ms is the one-minute limit between fetches.
        cacheConfigLoader(60000L)
    }

    companion object {
        private val instance = IKAdCacheManager()

        fun getInstance(): IKAdCacheManager = instance
    }
}
