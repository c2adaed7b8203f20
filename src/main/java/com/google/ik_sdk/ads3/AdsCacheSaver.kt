/*
 * Copies the remote config's cache_config string into async preferences together with the current
 * time, and returns any thrown error as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs

internal class AdsCacheSaver {

    suspend fun save(): Result<Unit> {
        return try {
            val config = RemoteConfigHelper.getRemoteConfig()
            val cacheData = config?.getString("cache_config") ?: ""
            // A blank or missing value leaves both stored keys untouched, so the earlier cache and
            // its timestamp remain.
            if (!cacheData.isBlank()) {
                AsyncPrefs.putString("cache_ads_dto", cacheData)
                AsyncPrefs.putLong("cache_ads_time", System.currentTimeMillis())
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
