/*
 * Reads the banner config string from remote config, parses it into IKSdkBannerDto, and stores it
 * through AdDataRepository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BannerConfigLoader {

    /**
     * Exceptions become a failed Result. A missing repository, or a null result from getObjectSdk,
     * skips the save and still returns success.
     */
    suspend fun loadBannerConfig(): Result<Unit> = runCatching {
        val banner = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_banner")
        SDKDataHolder.getObjectSdk(banner, IKSdkBannerDto::class.java)?.let { config ->
            AdDataRepository.getInstance()?.let { repository ->
                withContext(Dispatchers.IO) { SaveBannerJob(config, repository)(this) }
            }
        }
    }
}
