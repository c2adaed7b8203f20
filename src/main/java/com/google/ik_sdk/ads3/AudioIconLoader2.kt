/*
 * Reads the sdk_data_adi remote config string, parses it into IKSdkAudioIconDto and saves it
 * through the ad data repository on the IO dispatcher. A null parse result or an absent repository
 * ends in success with nothing saved. Any thrown exception becomes a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveAudioIconsJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AudioIconLoader2 {
    suspend fun load(): Result<Unit> = runCatching {
        val config = RemoteConfigHelper.getRemoteConfig()
        val raw = config?.getString("sdk_data_adi")
        val iconConfig = SDKDataHolder.getObjectSdk(raw, IKSdkAudioIconDto::class.java)
        iconConfig?.let { payload ->
            AdDataRepository.getInstance()?.let { store ->
                withContext(Dispatchers.IO) {
                    SaveAudioIconsJob(payload, store)(this)
                }
            }
        }
    }
}
