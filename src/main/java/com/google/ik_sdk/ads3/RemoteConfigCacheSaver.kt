/*
 * Copies every remote config entry whose key is not among the SDK's reserved keys into the shared
 * RemoteConfigHelper.dataMap. It then serializes the whole map to JSON and stores it under
 * "remote_config_data".
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.util.RemoteConfigKeys

internal suspend fun remoteConfigCacheSaver(): Result<Unit> {
    // Errors while collecting values are ignored; the collected map is stored anyway.
    runCatching {
        val rc = RemoteConfigHelper.getRemoteConfig()
        // Nothing is removed here, so entries left in the map from earlier calls are saved too.
        rc?.getAll()?.entries?.forEach { entry ->
            if (entry.key !in RemoteConfigKeys.sdkRemoteKeys) {
                RemoteConfigHelper.dataMap[entry.key] =
                    IKRemoteConfigValue(entry.value)
            }
        }
    }
    // Only serializing and storing the map decides the returned Result.
    return runCatching {
        val json = Gson().toJson(RemoteConfigHelper.dataMap)
        AsyncPrefs.putString("remote_config_data", json)
        Unit
    }
}
