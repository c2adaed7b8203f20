/*
 * Parses the MREC entry of a given config object, logs the parsed DTO, which may be null, and
 * saves it through the repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.SaveMrecAdSuspend
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class MrecConfigLoader(
    private val config: JSONObject?
) {
    suspend fun load(): Result<Unit> = runCatching {
        // JSONObject.getString throws when the key is missing, and runCatching returns that as a
        // failed Result; a null config passes null on to the parser.
        val json = config?.getString("sdk_data_mrec")
        val dto = SDKDataHolder.getObjectSdk(json, IKSdkMRECDto::class.java)
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", MrecDtoLog(dto))
        if (dto != null) {
            AdDataRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) {
                    repo.SaveMrecAdSuspend(this, dto)
                }
            }
        }
    }
}
