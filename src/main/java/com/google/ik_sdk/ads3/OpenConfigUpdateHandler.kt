/*
 * Reacts to a remote-config update by re-reading sdk_data_open only when that key is among the
 * updated keys. It then parses the value and saves it through SdkOpenSaver on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SdkOpenSaver
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenConfigUpdateHandler(private val update: ConfigUpdate) {
    suspend fun handle(): Result<Unit> = runCatching {
        // An update that touches only other keys finishes as a success without reading the config.
        if (!update.updatedKeys.contains("sdk_data_open")) return@runCatching
        val remoteConfig = RemoteConfigHelper.getRemoteConfig()
        val configJson = remoteConfig?.getString("sdk_data_open")
        val configDto =
            SDKDataHolder.getObjectSdk(configJson, IKSdkOpenDto::class.java)
        // A failed parse, a missing remote config or a missing repository stores nothing, and
        // exceptions become a failed Result.
        if (configDto != null) {
            val adDataRepository = AdDataRepository.getInstance() ?: return@runCatching
            // the saver itself is the block run on the IO dispatcher
            withContext(Dispatchers.IO) { SdkOpenSaver(configDto, adDataRepository)() }
        }
    }
}
