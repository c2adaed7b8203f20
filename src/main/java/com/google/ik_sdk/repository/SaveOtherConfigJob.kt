/*
 * Saves a backup ad DTO: it caches the DTO with the current time in auxiliaryAdCache, deletes the
 * stored "other" rows, then inserts the new DTO.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import kotlinx.coroutines.CoroutineScope

internal class SaveOtherConfigJob(
    private val dto: IKSdkBackupAdDto,
    private val repository: AdDataRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching { AdCacheHolder.auxiliaryAdCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { repository.dao.deleteAllOther() }
        // Only an insert failure reaches the caller; the earlier steps fail silently.
        return runCatching { repository.dao.insertOther(dto) }
    }
}
