/*
 * Reads the native full-screen payload from remote config, parses it into a DTO and saves it
 * through the ad data repository on the IO dispatcher, reporting any thrown failure in the
 * returned Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.SaveNativeFullScreenAdSuspend
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadNativeFullScreenTask(): Result<Unit> {
    return runCatching {
        // A null parse result or a missing repository ends the call with success and nothing
        // saved.
        RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_nt_fs")
            .let { rawJson ->
                SDKDataHolder.getObjectSdk(rawJson, IKSdkNativeFullScreenDto::class.java)
            }?.let { dto ->
                AdDataRepository.getInstance()?.let { dataRepository ->
                    withContext(Dispatchers.IO) {
                        dataRepository.SaveNativeFullScreenAdSuspend(this, dto)
                    }
                }
            }
    }
}
