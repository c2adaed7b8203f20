/*
 * Merges every fetched remote config entry that is not an SDK-reserved key into the shared
 * dataMap, then stores the whole map as JSON in async preferences.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.util.RemoteConfigKeys
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

internal class RemoteConfigDataSaver {

    suspend fun save(): Result<Unit> {
        try {
            val instance = RemoteConfigHelper.getRemoteConfigInstance()
            instance?.all?.entries?.forEach {
                // Keys listed in sdkRemoteKeys are skipped, so they never reach dataMap.
                if (!RemoteConfigKeys.sdkRemoteKeys.contains(it.key)) {
                    RemoteConfigHelper.dataMap[it.key] = IKRemoteConfigValue(it.value)
                }
            }
        } catch (e: Throwable) {
            // ignore
        }

        return try {
            // Entries are only added or overwritten, never removed, so values from earlier merges
            // are written out too.
            val json = Gson().toJson(RemoteConfigHelper.dataMap)
            AsyncPrefs.putString("remote_config_data", json)
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
