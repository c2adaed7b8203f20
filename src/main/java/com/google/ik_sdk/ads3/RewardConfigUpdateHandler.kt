/*
 * Reacts to a remote-config update by re-reading sdk_data_reward only when that key is among the
 * updated keys. It then parses the value and saves it through SdkRewardSaver on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SdkRewardSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardConfigUpdateHandler(private val update: ConfigUpdate) {
    suspend fun handle(): Result<Unit> = runCatching {
        // An update that touches only other keys finishes as a success without reading the config.
        if (!update.updatedKeys.contains("sdk_data_reward")) return@runCatching
        val remoteConfig = RemoteConfigHelper.getRemoteConfig()
        val configJson = remoteConfig?.getString("sdk_data_reward")
        val configDto =
            SDKDataHolder.getObjectSdk(configJson, IKSdkRewardDto::class.java)
        // A failed parse, a missing remote config or a missing repository stores nothing, and
        // exceptions become a failed Result.
        if (configDto != null) {
            val adDataRepository = AdDataRepository.getInstance() ?: return@runCatching
            // the saver itself is the block run on the IO dispatcher
            withContext(Dispatchers.IO) { SdkRewardSaver(configDto, adDataRepository)() }
        }
    }
}
