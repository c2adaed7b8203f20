/*
 * Reacts to a remote config update that touches sdk_data_o_lc. It either clears the stored open
 * defaults, or parses and saves a new list and then stamps the save time in preferences.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.ClearDefaultOpenJob
import com.google.ik_sdk.repository.OpenDefaultsSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the local open-ad defaults ("sdk_data_o_lc") from a remote config update.
 * Failures are swallowed.
 */
internal suspend fun handleRemoteConfigUpdate(configUpdate: ConfigUpdate) {
    runCatching {
        // runCatching is inline, so this return exits the whole function. Updates that do not list
        // the key do nothing.
        if (!configUpdate.updatedKeys.contains("sdk_data_o_lc")) return

        val data = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_o_lc").orEmpty()
        // A missing remote config, or a blank value, ends here without touching stored data.
        if (data.isBlank()) return

        // The text empty, ignoring surrounding whitespace, clears the stored defaults. In that
        // case the timestamp below is not written.
        if (data.trim() == "empty") {
            AdDataRepository.getInstance()?.let { repository ->
                withContext(Dispatchers.IO) { ClearDefaultOpenJob(repository)(this) }
            }
            return
        }

        // Parse failures and null results both become an empty list, which ends the flow at the
        // next check. Malformed JSON therefore leaves stored defaults unchanged.
        val listData: ArrayList<IKSdkDataOpLocalDto> = runCatching {
            val parsed: ArrayList<IKSdkDataOpLocalDto>? = SDKDataHolder.getObjectSdk(
                data.trim(),
                object : TypeToken<ArrayList<IKSdkDataOpLocalDto>>() {}.type
            )
            parsed ?: ArrayList<IKSdkDataOpLocalDto>()
        }.getOrElse { ArrayList<IKSdkDataOpLocalDto>() }
        if (listData.isEmpty()) return

        AdDataRepository.getInstance()?.let { repository ->
            withContext(Dispatchers.IO) { OpenDefaultsSaver(repository, listData)() }
        }

        // Written whenever a non-empty list was parsed, even if no repository instance was there
        // to save it.
        AsyncPrefs.putLong("time_call_open_default", System.currentTimeMillis())
    }
}
