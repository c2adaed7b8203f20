/*
 * Handles a remote config update by reloading the first-ad config, but only when its key is among
 * the updated keys. It parses the config and saves it through the repository on the IO dispatcher.
 * Exceptions become a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveFirstAdSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
internal suspend fun mediationConfigTask(update: ConfigUpdate): Result<Unit> = runCatching {
    if (update.updatedKeys.contains("sdk_data_first_config")) {
        val rc = RemoteConfigHelper.getRemoteConfig()
        val jsonString = rc?.getString("sdk_data_first_config")
        // This uses getObject, while the banner, inter and reward loaders call getObjectSdk.
        val sdkFirstAdDto = SDKDataHolder.getObject<IKSdkFirstAdDto>(
            jsonString,
            IKSdkFirstAdDto::class.java
        )
        // A null parse result or a missing repository skips saving, and the call still returns
        // success.
        sdkFirstAdDto?.let { dto ->
            AdDataRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) {
                    repo.SaveFirstAdSuspend(this, dto)
                }
            }
        }
    }
    Unit
}
