/*
 * Reads the reward ad config from remote config, parses it, and saves it through the repository on
 * the IO dispatcher. Unlike the update handlers, it runs without checking which keys changed. Any
 * exception is returned as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SdkRewardSaver
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
internal suspend fun loadRewardConfig(): Result<Unit> = runCatching {
    val rc = RemoteConfigHelper.getRemoteConfig()
    val jsonString = rc?.getString("sdk_data_reward")
    val sdkRewardDto = SDKDataHolder.getObjectSdk<com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto>(
        jsonString,
        com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto::class.java
    )
    // A null parse result or a missing repository skips saving, and the call still returns
    // success.
    sdkRewardDto?.let { dto ->
        AdDataRepository.getInstance()?.let { repo ->
            withContext(kotlinx.coroutines.Dispatchers.IO) { SdkRewardSaver(dto, repo)() }
        }
    }
    Unit
}
