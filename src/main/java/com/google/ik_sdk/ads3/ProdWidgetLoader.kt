/*
 * Reads prod_data_widget from a JSON object, parses it into IKSdkProdWidgetDto, logs whether it
 * has data and saves it through the ad data repository on the IO dispatcher. If the key is
 * missing, getString throws, and that becomes a failed Result.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveWidgetConfigJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class ProdWidgetLoader(private val json: JSONObject?) {
    suspend fun load(): Result<Unit> = runCatching {
        val raw = json?.getString("prod_data_widget")
        val widgetDto = SDKDataHolder.getObject(raw, IKSdkProdWidgetDto::class.java)
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml", ConfigWidgetLogger(widgetDto))
        // Only a dto with non-empty data is saved; a null dto or empty data skips the save, though
        // the log line above is still written.
        if (!widgetDto?.data.isNullOrEmpty()) {
            widgetDto?.let { payload ->
                AdDataRepository.getInstance()?.let { store ->
                    withContext(Dispatchers.IO) {
                        SaveWidgetConfigJob(payload, store)(this)
                    }
                }
            }
        }
        Unit
    }
}
