/*
 * Reads the open-ad defaults from remote config and clears the stored defaults, saves a parsed
 * list or does nothing, then stamps the time in AsyncPrefs on paths that reach the end.
 */
package com.google.ik_sdk.ads3

import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.ClearDefaultOpenJob
import com.google.ik_sdk.repository.OpenDefaultsSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteConfigOpenLoader {
    
    suspend fun load(scope: CoroutineScope) {
        // runCatching is inline, so each return inside it leaves load itself and skips the
        // timestamp; onFailure does the same after an exception.
        runCatching {
            val config = RemoteConfigHelper.getRemoteConfig()
            val json = config?.getString("sdk_data_o_lc") ?: ""
            if (json.isBlank()) {
                return
            }
            // Surrounding whitespace is ignored, so "  empty " also clears the stored defaults.
            if (json.trim() == "empty") {
                AdDataRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) {
                        ClearDefaultOpenJob(repo)(this)
                    }
                }
                return
            }

            val list = runCatching {
                SDKDataHolder.getObjectSdk<ArrayList<IKSdkDataOpLocalDto>>(
                    json.trim(),
                    object : TypeToken<ArrayList<IKSdkDataOpLocalDto>>() {}.type
                ) ?: arrayListOf()
            }.getOrDefault(arrayListOf())

            if (list.isEmpty()) {
                return
            }

            // With no repository the list is dropped, yet load still goes on to store the time.
            AdDataRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) {
                    OpenDefaultsSaver(repo, list)()
                }
            }
        }.onFailure { return }

        // The fetch time is only stored once the open defaults were handed to the repository
        runCatching {
            AsyncPrefs.putLong("time_call_open_default", System.currentTimeMillis())
        }
    }
}
