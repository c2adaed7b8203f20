/*
 * Responds to a Remote Config update. Only when sdk_data_nt_fs is among the updated keys does it
 * read that key, parse it into an IKSdkNativeFullScreenDto and save it through AdDataRepository on
 * the IO dispatcher. Data that cannot be parsed, or a missing repository, ends with a successful
 * Result. Any thrown exception is captured in the returned Result instead of propagating.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveNativeFullScreenAdSuspend
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NativeFullScreenConfigLoader(private val configUpdate: ConfigUpdate) {
    suspend fun load(): Result<Unit> = runCatching {
        if (!configUpdate.updatedKeys.contains("sdk_data_nt_fs")) return@runCatching

        val data = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_nt_fs")
        val dto = SDKDataHolder.Companion.getObjectSdk(data, IKSdkNativeFullScreenDto::class.java)
            ?: return@runCatching
        AdDataRepository.getInstance()?.let {
            withContext(Dispatchers.IO) { it.SaveNativeFullScreenAdSuspend(this, dto) }
        }
    }
}
