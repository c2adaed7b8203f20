/*
 * Reads the "sdk_data_bn_cl" remote config string and parses it into a banner-collapse DTO. When
 * both the DTO and a repository instance exist, it runs the save job on the IO dispatcher. Any
 * thrown exception ends up in the returned Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerCollapseJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BannerCollapseConfigLoader {
    suspend fun load(): Result<Unit> = runCatching {
        val rc = RemoteConfigHelper.getRemoteConfig()
        val json = rc?.getString("sdk_data_bn_cl")
        val obj = SDKDataHolder.getObjectSdk(json, IKSdkBannerCollapseDto::class.java)
        if (obj != null) {
            AdDataRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) { SaveBannerCollapseJob(obj, repo)(this) }
            }
        }
    }
}
