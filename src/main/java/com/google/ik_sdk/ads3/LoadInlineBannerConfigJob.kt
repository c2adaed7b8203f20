/*
 * Reads the "sdk_data_banner_inline" remote config string and turns it into an
 * IKSdkBannerInlineDto through SDKDataHolder. When both the DTO and the AdDataRepository instance
 * exist, it saves the DTO with SaveBannerInlineJob on the IO dispatcher. Any exception is returned
 * as a failed Result instead of being thrown.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerInlineJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadInlineBannerConfigJob {

    suspend fun execute(): Result<Unit> = runCatching {
        val bannerInlineJson =
            RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_banner_inline")

        val bannerDto = SDKDataHolder
            .getObjectSdk(bannerInlineJson, IKSdkBannerInlineDto::class.java)

        if (bannerDto != null) {
            val appDataRepo = AdDataRepository.getInstance()
            if (appDataRepo != null) {
                withContext(Dispatchers.IO) {
                    SaveBannerInlineJob(bannerDto, appDataRepo)(this)
                }
            }
        }
    }
}
