/*
 * Reads the reward config string from the given JSON, parses it into a reward DTO and logs a
 * tracking event. It saves the DTO on the IO dispatcher when its data is non-empty and a
 * repository instance exists. runCatching wraps the whole body, so a missing key, which makes
 * JSONObject.getString throw, ends as a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveRewardConfigJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun ProdRewardLoader(prodData: JSONObject?) = runCatching {
    val prodReward = prodData?.getString("prod_data_reward")
    val dataReward =
        SDKDataHolder.getObject(prodReward, IKSdkProdRewardDto::class.java)
    RemoteConfigHelper.trackRemoteEvent("getDefaultXml", RewardConfigLogMessage(dataReward))
    // Empty or absent data skips saving, but the tracking event above has already been sent.
    if (!dataReward?.data.isNullOrEmpty()) {
        if (dataReward != null) {
            val adFromProd = AdDataRepository.getInstance()
            if (adFromProd != null) {
                withContext(Dispatchers.IO) {
                    com.google.ik_sdk.repository.SaveRewardConfigJob(dataReward, adFromProd)(this)
                }
            }
        }
    }
}
