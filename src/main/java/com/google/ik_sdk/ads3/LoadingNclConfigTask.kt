/*
 * Handles one remote config update, and only when its updated keys include
 * "sdk_data_backup_config". It then reads that value and parses it into a backup-ad DTO. If both
 * the DTO and a repository exist, it saves the DTO on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveOtherConfigJob
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingNclConfigTask(
    private val configUpdate: ConfigUpdate,
) {
    suspend fun load(): Result<Unit> = runCatching {
        if (configUpdate.updatedKeys.contains("sdk_data_backup_config")) {
            val rc = RemoteConfigHelper.getRemoteConfig()
            val json = rc?.getString("sdk_data_backup_config")
            // A parse exception is swallowed to null here, so malformed JSON skips the save yet
            // still yields a successful Result; other exceptions give a failed Result.
            val obj = try {
                SDKDataHolder.getObjectSdk(json, IKSdkBackupAdDto::class.java)
            } catch (e: Exception) {
                null
            }
            if (obj != null) {
                AdDataRepository.getInstance()?.let { repo ->
                    withContext(Dispatchers.IO) { SaveOtherConfigJob(obj, repo)(this) }
                }
            }
        }
    }
}
