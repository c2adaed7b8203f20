/*
 * When a remote config update touches cache_config, stores its value in async preferences along
 * with the current time in milliseconds.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.prefs.AsyncPrefs

internal class AwsMediationTask(private val update: ConfigUpdate) {
    suspend fun run(): Result<Unit> = runCatching {
        if (!update.updatedKeys.contains("cache_config")) {
            return@runCatching
        }
        val config = RemoteConfigHelper.getRemoteConfig()
        val payload = config?.getString("cache_config").orEmpty()
        // A blank or missing value returns early, so the earlier cached payload and its timestamp
        // stay unchanged.
        if (payload.isBlank()) {
            return@runCatching
        }
        AsyncPrefs.putString("cache_ads_dto", payload)
        AsyncPrefs.putLong("cache_ads_time", System.currentTimeMillis())
    }
}
