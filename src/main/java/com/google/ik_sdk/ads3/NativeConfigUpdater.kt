/*
 * Reads sdk_data_native from remote config, parses it into an IKSdkNativeDto and saves it through
 * the repository on the IO dispatcher. Unlike the banner and audio-icon handlers, it checks no
 * list of updated keys, so every call reparses the value; any exception ends up in the returned
 * Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveNativeAdSuspend
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object NativeConfigUpdater {

    suspend fun update(): Result<Unit> = runCatching {
        val nativeData = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_native")
        SDKDataHolder.getObjectSdk(nativeData, IKSdkNativeDto::class.java)?.let { adi ->
            AdDataRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) { repo.SaveNativeAdSuspend(this, adi) }
            }
        }
    }
}
