/*
 * Reacts to a remote-config update by reparsing the sdk_data_banner value into an IKSdkBannerDto
 * and saving it through the ad data repository on the IO dispatcher, with any thrown exception
 * returned as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object BannerConfigUpdateHandler {

    suspend fun update(configUpdate: ConfigUpdate): Result<Unit> = runCatching {
        if (configUpdate.updatedKeys.contains("sdk_data_banner")) {
            val json = RemoteConfigHelper.getRemoteConfig()?.getString(
                "sdk_data_banner"
            )
            // If parsing yields null or there is no repository instance, nothing is saved and the
            // Result still succeeds.
            SDKDataHolder.getObjectSdk(json, IKSdkBannerDto::class.java)?.let { adi ->
                AdDataRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) { SaveBannerJob(adi, repo)(this) }
                }
            }
        }
    }
}
