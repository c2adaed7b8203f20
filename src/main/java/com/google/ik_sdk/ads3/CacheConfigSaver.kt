/*
 * Logs the JSON's "cache_config" string, then stores it in preferences with the current time, but
 * only when it is not blank. A missing key makes getString throw, which becomes a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs
import org.json.JSONObject

class CacheConfigSaver(
    private val configJson: JSONObject?,
) {
    suspend fun save(): Result<Unit> = runCatching {
        val cacheConfig = configJson?.getString("cache_config") ?: ""
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", GetCacheLog(cacheConfig))
        if (cacheConfig.isNotBlank()) {
            AsyncPrefs.putString("cache_ads_dto", cacheConfig)
            AsyncPrefs.putLong("cache_ads_time", System.currentTimeMillis())
        }
    }
}
