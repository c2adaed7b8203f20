/*
 * Reacts to a remote config update by reparsing the banner collapse payload and saving it through
 * the ad data repository on the IO dispatcher, returning success or the caught failure as a
 * Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerCollapseJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bannerCollapseUpdateTask(update: ConfigUpdate): Result<Unit> {
    return runCatching {
        // Updates that do not touch this key leave stored data unchanged and still produce a
        // successful Result.
        if (!update.updatedKeys.contains("sdk_data_bn_cl")) return@runCatching
        RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_bn_cl")
            .let { rawJson ->
                SDKDataHolder.getObjectSdk(rawJson, IKSdkBannerCollapseDto::class.java)
            }?.let { dto ->
                AdDataRepository.getInstance()?.let { dataRepository ->
                    withContext(Dispatchers.IO) { SaveBannerCollapseJob(dto, dataRepository)(this) }
                }
            }
    }
}
