/*
 * Merges the remote config entries obtained through getRemoteConfig into the shared dataMap,
 * skipping SDK-reserved keys, and then saves the whole map as JSON under remote_config_data.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.util.RemoteConfigKeys
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

internal class UserConsentTask {

    suspend fun run(): Result<Unit> {
        try {
            val instance = RemoteConfigHelper.getRemoteConfig()
            instance?.all?.entries?.forEach {
                if (!RemoteConfigKeys.sdkRemoteKeys.contains(it.key)) {
                    RemoteConfigHelper.dataMap[it.key] = IKRemoteConfigValue(it.value)
                }
            }
        } catch (e: Throwable) { }

        return try {
            // The map is never cleared, so entries from earlier merges are saved as well.
            val json = Gson().toJson(RemoteConfigHelper.dataMap)
            AsyncPrefs.putString("remote_config_data", json)
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
