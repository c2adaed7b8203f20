/*
 * Parses the prod_data_open entry of the given JSON, logs whether an open config was found, and
 * saves a config that has data through the ad repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveOpenConfigJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class ProdOpenDataLoader(private val json: JSONObject?) {

    suspend fun load(): Result<Unit> = runCatching {
        // A missing key makes getString throw, and runCatching returns that as a failed Result.
        val prodOpenDto: IKSdkProdOpenDto? = SDKDataHolder.getObject(
            json?.getString("prod_data_open"),
            IKSdkProdOpenDto::class.java
        )
        
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", ConfigOpenLogMessage(prodOpenDto))
        
        // Nothing is saved when data is null or empty, or when there is no repository instance.
        if (!prodOpenDto?.data.isNullOrEmpty() && prodOpenDto != null) {
            AdDataRepository.getInstance()?.let {
                withContext(Dispatchers.IO) { SaveOpenConfigJob(prodOpenDto, it)(this) }
            }
        }
    }
}
