/*
 * Handles a remote config update by reloading the interstitial config, but only when
 * "sdk_data_inter" is among the updated keys. It parses the config and saves it through the
 * repository on the IO dispatcher. Exceptions become a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveInterAdSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
internal suspend fun nativeAdConfigTask(update: ConfigUpdate): Result<Unit> = runCatching {
    // Updates that don't include this key leave the stored config unchanged and still return
    // success.
    if (update.updatedKeys.contains("sdk_data_inter")) {
        val rc = RemoteConfigHelper.getRemoteConfig()
        val jsonString = rc?.getString("sdk_data_inter")
        val sdkInterDto = SDKDataHolder.getObjectSdk<IKSdkInterDto>(
            jsonString,
            IKSdkInterDto::class.java
        )
        sdkInterDto?.let { dto ->
            AdDataRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) {
                    repo.SaveInterAdSuspend(this, dto)
                }
            }
        }
    }
    Unit
}
