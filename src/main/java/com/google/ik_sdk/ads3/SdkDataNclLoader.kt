/*
 * Parses the sdk_data_ncl entry of the given JSON into an IKSdkCustomNCLDto and logs the outcome.
 * When the data list is non-empty, it saves the DTO through ConfigNclSaver on the IO dispatcher.
 * Errors end up in the returned Result.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.ConfigNclSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SdkDataNclLoader(private val sdkDataJson: JSONObject?) {
    suspend fun load() = runCatching {
        // JSONObject.getString throws for a missing key, failing the Result before anything is
        // logged.
        val sdkDataDto = SDKDataHolder.getObject(
            sdkDataJson?.getString("sdk_data_ncl"),
            IKSdkCustomNCLDto::class.java
        )

        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", CustomNclLogMessage(sdkDataDto))

        val list = sdkDataDto?.data
        // Nothing is saved when the DTO is null or its list is empty, or when no repository
        // instance exists.
        if (list != null && list.isNotEmpty()) {
            (sdkDataDto ?: return@runCatching).also { repo ->
                AdDataRepository.getInstance()?.apply {
                    withContext(Dispatchers.IO) { ConfigNclSaver(repo, this@apply)() }
                }
            }
        }
    }
}
