/*
 * Reacts to a remote config update. Only when sdk_data_mrec is among the updated keys does it
 * fetch that value, parse it into an MREC DTO and save it through the repository on the IO
 * dispatcher. A null parse returns early as a success, while thrown exceptions become a failed
 * Result.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveMrecAdSuspend
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun handleMrecConfigUpdate(configUpdate: ConfigUpdate): Result<Unit> = runCatching {
        if (configUpdate.updatedKeys.contains("sdk_data_mrec")) {
            // A missing remote config instance gives a null string, which is left for the parser
            // to handle.
            val sData = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_mrec")
            val sdkDataMrec = SDKDataHolder.getObjectSdk(sData, IKSdkMRECDto::class.java) ?: return@runCatching Unit
            AdDataRepository.getInstance()?.let {
                withContext(Dispatchers.IO) {
                    // The save extension receives the IO coroutine scope as its first argument.
                    it.SaveMrecAdSuspend(this, sdkDataMrec)
                }
            }
        }
}
