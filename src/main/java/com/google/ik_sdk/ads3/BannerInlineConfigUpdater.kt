/*
 * Reacts to a Remote Config update: when sdk_data_banner_inline is among the changed keys, it
 * reads that value, parses it into banner inline settings and saves them to the ad data repository
 * on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerInlineJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun bannerInlineConfigUpdater(update: ConfigUpdate) = kotlin.runCatching {
    // Updates to other keys leave the stored settings untouched, and any exception is returned
    // inside the Result instead of being thrown.
    if (update.updatedKeys.contains("sdk_data_banner_inline")) {
        val string = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_banner_inline")
        val dto = SDKDataHolder.getObjectSdk(string, IKSdkBannerInlineDto::class.java)
        dto?.let {
            AdDataRepository.getInstance()?.let {
                withContext(Dispatchers.IO) { SaveBannerInlineJob(dto, it)(this) }
            }
        }
    }
}
