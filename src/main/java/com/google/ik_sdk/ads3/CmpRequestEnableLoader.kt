/*
 * Copies remote flag key_cmp_request_enable into preference cmp_config_request_enable, treating a
 * null config as false; any exception becomes a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs

internal class CmpRequestEnableLoader {
    suspend fun load() = runCatching {
        val remoteConfig = RemoteConfigHelper.getRemoteConfig()
        val keyCmpRequestEnable = remoteConfig?.getBoolean("key_cmp_request_enable") == true

        AsyncPrefs.putBoolean("cmp_config_request_enable", keyCmpRequestEnable)
    }
}
