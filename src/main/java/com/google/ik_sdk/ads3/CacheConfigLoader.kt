/*
 * Starts a new remote config fetch when the cached ad config stored in preferences has expired or
 * asks for an update, but only after a throttle on the last fetch time.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.prefs.ReadLong
import com.dortalor.android.sdk.data.dto.sdk.data.CacheConfigDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remoteconfig.ListenerRemover

private class CacheConfigLoader(private val intervalMillis: Long) {

    suspend fun load() {
        // Any failure is swallowed; the caller always gets Unit.
        runCatching {
            val now = System.currentTimeMillis()
            // Skips the check when less than intervalMillis has passed since the last fetch; with
            // an interval of 60000 and a fetch 30 s ago, nothing happens.
            if (now - RemoteConfigHelper.fetchTimeMillis < intervalMillis) return@runCatching
            
            val cacheConfigDto: CacheConfigDto? = try {
                Gson().fromJson(AsyncPrefs.getString("cache_ads_dto"), CacheConfigDto::class.java)
            } catch (e: Exception) {
                null
            }
            
            val lastCacheTime = withContext(Dispatchers.IO) { ReadLong("cache_ads_time", -1L) }
            
            // cacheTime is in seconds, so a value of 3600 needs more than 3,600,000 ms since
            // cache_ads_time. forgeUpdate forces a refetch, and a missing time of -1 makes the gap
            // about the current epoch time.
            if (cacheConfigDto != null && (cacheConfigDto.forgeUpdate || now - lastCacheTime > cacheConfigDto.cacheTime * 1000)) {
                RemoteConfigHelper.isFetched = false
                // Stamping the fetch time before fetching makes the throttle above turn away
                // repeat calls while this fetch runs.
                RemoteConfigHelper.fetchTimeMillis = System.currentTimeMillis()
                ListenerRemover.addListener(RemoteConfigFetchListener())
                ListenerRemover.fetchConfig()
            }
        }
    }
}

/**
 * Refetches the remote config when the cached ad config has expired, at most once per
 * intervalMillis.
 */
internal suspend fun cacheConfigLoader(intervalMillis: Long) = CacheConfigLoader(intervalMillis).load()
