/*
 * Reads the backup ad configuration from remote config, parses it and stores it through the ad
 * data repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.SaveOtherConfigJob
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackupAdConfigLoader {
    suspend fun load(): Result<Unit> = runCatching {
        val json = RemoteConfigHelper.getRemoteConfig()?.getString("sdk_data_backup_config")
        // A parse exception becomes null, so nothing is saved and load still succeeds; other
        // exceptions end up in the returned Result.
        val dto = try {
            SDKDataHolder.getObjectSdk(json, IKSdkBackupAdDto::class.java)
        } catch (e: Exception) {
            null
        }
        if (dto != null) {
            // With no repository instance the save is skipped.
            AdDataRepository.getInstance()?.let { repo ->
                withContext(Dispatchers.IO) {
                    SaveOtherConfigJob(dto, repo)(this)
                }
            }
        }
    }
}
