/*
 * Loads prod_data_open from remote config, parses it with getObject, and saves it through
 * SaveOpenConfigJob on the IO dispatcher when it contains entries.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveOpenConfigJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProdOpenConfigLoader {
    /**
     * Exceptions are returned as a failed Result, while the early returns below end as a success.
     */
    suspend fun load(): Result<Unit> = runCatching {
        val remoteConfig = RemoteConfigHelper.getRemoteConfig()
        val prodOpenJson = remoteConfig?.getString("prod_data_open")
        val prodOpenConfig =
            SDKDataHolder.getObject(prodOpenJson, IKSdkProdOpenDto::class.java)
        val prodOpenBeans = prodOpenConfig?.data
        // A missing or empty data list, or no remote config at all, skips saving.
        if (prodOpenBeans.isNullOrEmpty() || prodOpenConfig == null) {
            return@runCatching
        }
        val adDataRepository = AdDataRepository.getInstance() ?: return@runCatching
        // the job itself is the block run on the IO dispatcher
        withContext(Dispatchers.IO) { SaveOpenConfigJob(prodOpenConfig, adDataRepository)(this) }
    }
}
