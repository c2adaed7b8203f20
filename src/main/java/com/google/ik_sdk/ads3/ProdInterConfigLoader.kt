/*
 * Loads the interstitial production config from Remote Config into AdDataRepository. A stored user
 * property type is tried first through the key prod_data_inter plus that type. Only a config whose
 * data is non-empty is inserted, and when that happens the generic prod_data_inter key is skipped.
 * All throwables are caught and ignored, so the caller never sees a failure.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

internal object ProdInterConfigLoader {
    suspend fun load() {
        try {
            val propertyType = AsyncPrefs.getString("iksdk_user_property_type")
            var specificLoaded = false

            if (propertyType.isNotBlank()) {
                val rc = RemoteConfigHelper.getRemoteConfig()
                val jsonData = rc?.getString("prod_data_inter_" + propertyType)
                // A parse error here becomes null, so the generic fallback still runs. The
                // fallback parse below has no such guard, and a failure there ends in the outer
                // catch.
                val prodInterDto: IKSdkProdInterDto? = runCatching {
                    SDKDataHolder.Companion.getObject(jsonData, IKSdkProdInterDto::class.java)
                }.getOrNull()
                // The event is tracked whether parsing succeeded or not.
                RemoteConfigHelper.trackRemoteEvent("getDataRemoteConfig", InterConfigLog(propertyType, prodInterDto))

                if (prodInterDto?.data?.isNotEmpty() == true) {
                    specificLoaded = true
                    AdDataRepository.getInstance()?.insertProdInter(prodInterDto)
                }
            }

            // Falls back to the generic config when no property-specific data was found.
            if (!specificLoaded) {
                val rc = RemoteConfigHelper.getRemoteConfig()
                val jsonData = rc?.getString("prod_data_inter")
                val dto: IKSdkProdInterDto? =
                    SDKDataHolder.Companion.getObject(jsonData, IKSdkProdInterDto::class.java)
                RemoteConfigHelper.trackRemoteEvent("getDataRemoteConfig", ConfigInterMessage(dto))

                if (dto?.data?.isNotEmpty() == true) {
                    AdDataRepository.getInstance()?.insertProdInter(dto)
                }
            }
        } catch (_: Throwable) {
        }
    }
}
