/*
 * Reacts to a Remote Config update only when prod_data_widget is among the updated keys. In that
 * case it re-reads the value and parses it into a widget DTO. If the data is non-empty and a
 * repository instance exists, it saves the DTO on the IO dispatcher. runCatching captures failures
 * in the returned Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveWidgetConfigJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WidgetConfigUpdateHandler(update: ConfigUpdate) = runCatching {
    // Updates that touch only other keys return at once and leave the stored widget config
    // unchanged.
    if (update.getUpdatedKeys().contains("prod_data_widget")) {
        val configs = RemoteConfigHelper.getRemoteConfig()
        val widgetConfig = configs?.getString("prod_data_widget")
        val dataWidget =
            SDKDataHolder.getObject(widgetConfig, IKSdkProdWidgetDto::class.java)
        if (!dataWidget?.data.isNullOrEmpty()) {
            if (dataWidget != null) {
                val adFromProd = AdDataRepository.getInstance()
                if (adFromProd != null) {
                    withContext(Dispatchers.IO) {
                        com.google.ik_sdk.repository.SaveWidgetConfigJob(dataWidget, adFromProd)(this)
                    }
                }
            }
        }
    }
}
