/*
 * Parses the backup ad config from the init options, reports the parsed result as a remote event,
 * and saves it on the IO dispatcher only when both it and the repository exist.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.SaveOtherConfigJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Load backup ad config and save via repository
suspend fun loadBackupAdConfig(initOptions: JSONObject?): Result<Unit> = runCatching {
    // A missing key makes JSONObject.getString throw, which runCatching turns into a failed
    // Result, while null options just give a null string.
    val backupAdString = initOptions?.getString("sdk_data_backup_config")
    val iKSdkBackupAdDto = try {
        SDKDataHolder.getObjectSdk(
            backupAdString,
            IKSdkBackupAdDto::class.java
        )
    } catch (e: Exception) {
        null
    }
    RemoteConfigHelper.trackRemoteEvent("getDefaultXml", BackupAdLog(iKSdkBackupAdDto))
    iKSdkBackupAdDto?.let {
        AdDataRepository.getInstance()?.let { repo ->
            withContext(Dispatchers.IO) {
                SaveOtherConfigJob(it, repo)(this)
            }
        }
    }
}
