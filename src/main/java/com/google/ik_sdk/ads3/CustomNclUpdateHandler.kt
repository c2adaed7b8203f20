/*
 * Reacts to a remote config update by re-reading the custom NCL entry and, when it has data,
 * saving it through the repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.ConfigNclSaver
import com.google.firebase.remoteconfig.ConfigUpdate
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.google.ik_sdk.repository.AdDataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CustomNclUpdateHandler(
    private val update: ConfigUpdate
) {
    suspend fun handle(): Result<Unit> = runCatching {
        // Updates that do not list sdk_data_ncl end with success and no work.
        if ("sdk_data_ncl" !in update.updatedKeys) return@runCatching

        val json = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_ncl")
        // If parsing throws, runCatching turns it into a failed Result.
        val dto = SDKDataHolder.getObject(json, IKSdkCustomNCLDto::class.java)

        // A null DTO makes dto?.data null, so the first check already rejects it.
        if (!dto?.data.isNullOrEmpty() && dto != null) {
            AdDataRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) {
                    ConfigNclSaver(dto, repo)()
                }
            }
        }
    }
}
