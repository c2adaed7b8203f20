/*
 * Parses the banner-inline settings out of a JSON object, logs whether they were found, and hands
 * a parsed result to SaveBannerInlineJob on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerInlineJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BannerInlineLoader(private val json: JSONObject?) {
    /**
     * Any exception, such as getString throwing for an absent key, becomes a failed Result instead
     * of propagating.
     */
    suspend fun load(): Result<Unit> = runCatching {
        val bannerInlineJson = json?.getString("sdk_data_banner_inline")
        val bannerInline =
            SDKDataHolder.getObjectSdk(bannerInlineJson, IKSdkBannerInlineDto::class.java)
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", BannerInlineLogLambda(bannerInline))
        if (bannerInline != null) {
            // With no repository instance, the load ends as a success and nothing is saved.
            val adDataRepository = AdDataRepository.getInstance() ?: return@runCatching
            // the job itself is the block run on the IO dispatcher
            withContext(Dispatchers.IO) { SaveBannerInlineJob(bannerInline, adDataRepository)(this) }
        }
    }
}
