/*
 * Reads the first-ad config string from remote config, parses it and saves it through the
 * repository on the IO dispatcher, turning any exception into a failed Result.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveFirstAdSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Load first ad config and save via repository
suspend fun loadFirstAdConfig(): Result<Unit> = runCatching {
    val remoteConfig = RemoteConfigHelper.getRemoteConfig()
    val firstAdString = remoteConfig
        ?.getString("sdk_data_first_config")
    // Parse errors are not caught here, so they fail the whole Result.
    val iKSdkFirstAdDto = SDKDataHolder.getObject(
        firstAdString,
        IKSdkFirstAdDto::class.java
    )
    // A null parse result or a missing repository skips the save yet still returns success.
    iKSdkFirstAdDto?.let {
        AdDataRepository.getInstance()?.let { repo ->
            withContext(Dispatchers.IO) {
                repo.SaveFirstAdSuspend(this, it)
            }
        }
    }
}
