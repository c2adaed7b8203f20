/*
 * Handles a remote config update: when the reward key changed, it rereads and parses that value
 * and saves non-empty data on the IO dispatcher, with exceptions turned into a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveRewardConfigJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateRewardConfig(update: ConfigUpdate): Result<Unit> =
    runCatching {
        // Unrelated updates return success without reading the config.
        if (!update.updatedKeys.contains("prod_data_reward")) return@runCatching

        val raw = RemoteConfigHelper.getRemoteConfig()?.getString("prod_data_reward")

        val dto: IKSdkProdRewardDto? = SDKDataHolder.getObject(raw, IKSdkProdRewardDto::class.java)

        // A null dto counts as empty, so nothing is saved.
        if (!dto?.data.isNullOrEmpty()) {
            dto?.let {
                AdDataRepository.getInstance()?.let {
                    withContext(Dispatchers.IO) {
                        SaveRewardConfigJob(dto, it)(this)
                    }
                }
            }
        }
    }
