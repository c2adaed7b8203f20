/*
 * Reacts to a Firebase Remote Config update by storing new interstitial production data in
 * AdDataRepository. The user-type key prod_data_inter_<type> is tried first; the generic
 * prod_data_inter key is checked only when that key was not updated, or its DTO is null or has an
 * empty data list. All exceptions are swallowed by the outer runCatching.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

internal class RemoteConfigUpdateHandler2(private val update: ConfigUpdate) {
    suspend fun handle() {
        runCatching {
            val userType = AsyncPrefs.getString("iksdk_user_property_type")

            // A blank stored user type skips straight to the generic key.
            if (!userType.isBlank()
                && update.updatedKeys.contains("prod_data_inter_$userType")
            ) {
                val JSONString =
                    RemoteConfigHelper.getRemoteConfig()?.getString("prod_data_inter_$userType")
                // Parse failures become null here and are still logged, so a bad per-type payload
                // falls through to the generic key.
                val prodInterDto = runCatching {
                    SDKDataHolder.getObject(JSONString, IKSdkProdInterDto::class.java)
                }.getOrNull().also { dto ->
                    RemoteConfigHelper.trackRemoteEvent(
                        "getDataRemoteConfig",
                        InterConfigLog(userType, dto)
                    )
                }

                val list = prodInterDto?.data
                // Returning after the insert means the generic key cannot override a usable
                // per-type config in the same update.
                if (list != null && list.isNotEmpty()) {
                    (prodInterDto ?: return@runCatching).also { dto ->
                        AdDataRepository.getInstance()?.insertProdInter(dto)
                    }

                    return@runCatching
                }
            }

            if (update.updatedKeys.contains("prod_data_inter")) {
                val jSONStrings =
                    RemoteConfigHelper.getRemoteConfig()?.getString("prod_data_inter")

                val prodDataInterDto =
                    SDKDataHolder.getObject(jSONStrings, IKSdkProdInterDto::class.java)

                val list = prodDataInterDto?.data
                if (list != null && list.isNotEmpty()) {
                    (prodDataInterDto ?: return@runCatching).also { dto ->
                        AdDataRepository.getInstance()?.insertProdInter(dto)
                    }

                    return@runCatching
                }
            }
        }
    }
}
