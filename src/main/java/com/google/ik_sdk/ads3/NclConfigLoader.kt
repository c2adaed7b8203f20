/*
 * Reads the sdk_data_ncl remote-config value, parses it, and stores it through ConfigNclSaver on
 * the IO dispatcher when it has entries.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.ConfigNclSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NclConfigLoader {
    /**
     * Exceptions thrown while reading, parsing or saving are captured in the returned Result.
     */
    suspend fun load(): Result<Unit> = runCatching {
        val remoteConfig = RemoteConfigHelper.getRemoteConfig()
        val configNclJson = remoteConfig?.getString("sdk_data_ncl")
        val configNcl =
            SDKDataHolder.getObject(configNclJson, IKSdkCustomNCLDto::class.java)
        val nclBeans = configNcl?.data
        // Empty or missing data, a null config or no remote config all end as a successful Result
        // with nothing saved.
        if (nclBeans.isNullOrEmpty() || configNcl == null) {
            return@runCatching
        }
        val adDataRepository = AdDataRepository.getInstance() ?: return@runCatching
        // the saver itself is the block run on the IO dispatcher
        withContext(Dispatchers.IO) { ConfigNclSaver(configNcl, adDataRepository)() }
    }
}
