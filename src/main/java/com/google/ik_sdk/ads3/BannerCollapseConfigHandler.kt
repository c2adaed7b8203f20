/*
 * Reads the banner-collapse config from a JSON object, logs whether it parsed, and on success
 * saves it through the repository on the IO dispatcher. Any thrown exception, such as getString
 * failing on a missing key, becomes a failed Result instead of propagating.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerCollapseJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun handleBannerCollapseConfig(configJson: JSONObject?): Result<Unit> = runCatching {
            // A null configJson gives a null sData, which is passed on to the parser rather than
            // stopping here.
            val sData = configJson?.getString("sdk_data_bn_cl")
            val sdkDataMrec = SDKDataHolder.getObjectSdk(sData, IKSdkBannerCollapseDto::class.java)
            RemoteConfigHelper.trackRemoteEvent("getDefaultXml", BannerCollapseConfigLog(sdkDataMrec))
            // Logging comes before this check, so an absent config is still reported.
            sdkDataMrec ?: return@runCatching Unit
            // With no repository instance the save is skipped, and the Result is still a success.
            AdDataRepository.getInstance()?.let {
                withContext(Dispatchers.IO) {
                    SaveBannerCollapseJob(sdkDataMrec, it)(this)
                }
            }
}
