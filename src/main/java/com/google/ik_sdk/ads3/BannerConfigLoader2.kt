/*
 * Parses the banner section of a JSON config, logs whether it parsed, and saves it through the ad
 * repository on the IO dispatcher. Any exception is caught and returned as a failed Result,
 * including JSONException when the key is missing.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveBannerJob
import com.google.ik_sdk.util.fillStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Suppress("DEPRECATION")
internal suspend fun bannerConfigLoader2(json: JSONObject?): Result<Unit> = runCatching {
    val sdkBannerDto = SDKDataHolder.getObjectSdk<IKSdkBannerDto>(
        json?.getString("sdk_data_banner"),
        IKSdkBannerDto::class.java
    )
    RemoteConfigHelper.trackRemoteEvent("getDefaultXml") { "sdkBanner=${fillStatus(sdkBannerDto != null)}" }
    // A null parse result or a missing repository skips saving, and the call still returns
    // success.
    sdkBannerDto?.let {
        AdDataRepository.getInstance()?.let { repo ->
            withContext(Dispatchers.IO) {
                SaveBannerJob(it, repo)(this)
            }
        }
    }
    Unit
}
