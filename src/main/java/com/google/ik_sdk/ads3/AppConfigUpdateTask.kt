/*
 * Reacts to a remote config update by copying the key_cmp_request_enable flag into async
 * preferences, turning any thrown exception into a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.prefs.AsyncPrefs

internal class AppConfigUpdateTask(private val update: ConfigUpdate) {
    suspend fun run(): Result<Unit> = runCatching {
        // Updates that do not touch this key leave the stored flag as it was; a null remote config
        // stores false.
        if (update.updatedKeys.contains("key_cmp_request_enable")) {
            val config = RemoteConfigHelper.getRemoteConfig()
            val enabled = config?.getBoolean("key_cmp_request_enable") ?: false
            AsyncPrefs.putBoolean("cmp_config_request_enable", enabled)
        }
    }
}
