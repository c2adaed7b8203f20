/*
 * Parses "sdk_data_reward" from the given JSON into an IKSdkRewardDto and tracks it. When the DTO
 * and the repository both exist, it saves the DTO via SdkRewardSaver on the IO dispatcher;
 * exceptions become a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SdkRewardSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LoadRewardConfigJob(private val data: JSONObject?) {

    suspend fun execute(): Result<Unit> = runCatching {
        // A missing key throws and fails the Result, while null data simply passes null on.
        val rewardJson = data?.getString("sdk_data_reward")
        val rewardDto = SDKDataHolder
            .getObjectSdk(rewardJson, IKSdkRewardDto::class.java)

        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", RewardDtoLogMessage(rewardDto))

        if (rewardDto != null) {
            val appDataRepo = AdDataRepository.getInstance()
            if (appDataRepo != null) {
                withContext(Dispatchers.IO) {
                    SdkRewardSaver(rewardDto, appDataRepo)()
                }
            }
        }
    }
}
