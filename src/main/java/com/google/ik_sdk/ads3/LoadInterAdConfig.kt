/*
 * Reads the interstitial config string from remote config, parses it and saves it through the
 * repository on the IO dispatcher, returning failure on any exception.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveInterAdSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Load interstitial ad config and save via repository
suspend fun loadInterAdConfig(): Result<Unit> = runCatching {
    val remoteConfig = RemoteConfigHelper.getRemoteConfig()
    val interAdString = remoteConfig
        ?.getString("sdk_data_inter")
    val iKSdkInterDto = SDKDataHolder.getObjectSdk(
        interAdString,
        IKSdkInterDto::class.java
    )
    // A null parse result or a missing repository skips the save yet still returns success.
    iKSdkInterDto?.let {
        AdDataRepository.getInstance()?.let { repo ->
            withContext(Dispatchers.IO) {
                repo.SaveInterAdSuspend(this, it)
            }
        }
    }
}
