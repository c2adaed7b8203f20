/*
 * Reacts to a remote-config update by reparsing the sdk_data_adi value into an IKSdkAudioIconDto
 * and saving it through the ad data repository on the IO dispatcher, with any thrown exception
 * returned as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveAudioIconsJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AdiConfigUpdateHandler {

    suspend fun update(configUpdate: ConfigUpdate): Result<Unit> = runCatching {
        // Updates that did not change this key leave the stored audio icon data untouched.
        if (configUpdate.updatedKeys.contains("sdk_data_adi")) {
            val json = RemoteConfigHelper.getRemoteConfig()?.getString(
                "sdk_data_adi"
            )
            SDKDataHolder.getObjectSdk(json, IKSdkAudioIconDto::class.java)?.let { adi ->
                AdDataRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) { SaveAudioIconsJob(adi, repo)(this) }
                }
            }
        }
    }
}
