/*
 * Reacts to a remote config update. When prod_data_open is among the changed keys, it reads the
 * new value from the current remote config, parses it and saves it through the ad repository on
 * the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveOpenConfigJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProdOpenUpdateHandler(private val update: ConfigUpdate) {

    suspend fun handle(): Result<Unit> = runCatching {
        // Updates that touch only other keys end in success with no work done.
        if (!update.updatedKeys.contains("prod_data_open")) return@runCatching
        
        val firebaseRemoteConfig = RemoteConfigHelper.getRemoteConfig()
        val prodOpenDto: IKSdkProdOpenDto? = SDKDataHolder.getObject(
            firebaseRemoteConfig?.getString("prod_data_open"),
            IKSdkProdOpenDto::class.java
        )
        
        // Saving needs a non-empty data list and an existing repository; any exception along the
        // way becomes a failed Result.
        if (!prodOpenDto?.data.isNullOrEmpty() && prodOpenDto != null) {
            AdDataRepository.getInstance()?.let {
                withContext(Dispatchers.IO) { SaveOpenConfigJob(prodOpenDto, it)(this) }
            }
        }
    }
}
