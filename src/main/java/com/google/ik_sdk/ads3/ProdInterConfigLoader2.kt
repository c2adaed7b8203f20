/*
 * Picks an inter-ad config out of the remote config JSON and stores it in the ad repository. A
 * config keyed by the stored user property type wins when it has data; otherwise the plain
 * prod_data_inter entry is tried. Every failure is swallowed, so a failed load inserts nothing.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import org.json.JSONObject

internal class ProdInterConfigLoader2(
    private val configData: JSONObject?
) {

    suspend fun load() {
        try {
            // The stored value must be a non-null String; otherwise the cast throws and the outer
            // catch ends the load with nothing inserted.
            val type = AsyncPrefs.getString("iksdk_user_property_type") as String
            // A user property type selects its own inter config; otherwise fall back to the default one
            if (!type.isBlank()) {
                // For example, type "vip" gives the key "prod_data_inter_vip".
                val typedKey = "prod_data_inter_$type"
                // A missing typed key gives null here, so the default config below is tried.
                val dataInter = configData?.optString(typedKey, null)
                // A parse failure becomes null here instead of throwing, so the default config
                // below is still tried.
                val prodInterDto: IKSdkProdInterDto? = runCatching {
                    SDKDataHolder.getObject(dataInter, IKSdkProdInterDto::class.java)
                }.getOrNull()
                // This event is reported even when the typed config is absent or empty.
                RemoteConfigHelper.reportEvent("getDefaultXml", InterConfigLog(type, prodInterDto))
                if (!prodInterDto?.data.isNullOrEmpty()) {
                    AdDataRepository.getInstance()?.insertProdInter(prodInterDto ?: return)
                    // Returning here keeps the default config from overwriting the typed one.
                    return
                }
            }

            // getString throws when the key is missing, and the outer catch then silently ends the
            // load.
            val prodInterData = configData?.getString("prod_data_inter")
            // Unlike the typed path, a parse failure here is not wrapped and ends in the outer
            // catch.
            val prodInterDto2: IKSdkProdInterDto? = SDKDataHolder.getObject(prodInterData, IKSdkProdInterDto::class.java)

            RemoteConfigHelper.reportEvent("getDefaultXml", ConfigInterMessage(prodInterDto2))
            if (!prodInterDto2?.data.isNullOrEmpty()) {
                AdDataRepository.getInstance()?.insertProdInter(prodInterDto2 ?: return)
            }
        } catch (e: Throwable) { }
    }
}
