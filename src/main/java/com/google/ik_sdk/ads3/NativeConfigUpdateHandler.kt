/*
 * Reacts to a remote config update. Only when sdk_data_native is among the updated keys does it
 * fetch that value, parse it into a native-ad DTO and save it through the repository on the IO
 * dispatcher. A null parse returns early as a success, while thrown exceptions become a failed
 * Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveNativeAdSuspend
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleNativeConfigUpdate(configUpdate: ConfigUpdate): Result<Unit> = runCatching {
        if (configUpdate.updatedKeys.contains("sdk_data_native")) {
            // A missing remote config instance gives a null string, which is left for the parser
            // to handle.
            val sData = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_native")
            val sdkDataNative = SDKDataHolder.getObjectSdk(sData, IKSdkNativeDto::class.java) ?: return@runCatching Unit
            AdDataRepository.getInstance()?.let {
                withContext(Dispatchers.IO) {
                    // The save extension receives the IO coroutine scope as its first argument.
                    it.SaveNativeAdSuspend(this, sdkDataNative)
                }
            }
        }
}
