package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import kotlinx.coroutines.CoroutineScope

class SaveOtherConfigJob(
    private val dto: IKSdkBackupAdDto,
    private val repository: AdDataRepository,
) {
    /**
     * Delete then insert replaces the stored backup config; neither step is atomic with the other
     * or with the cache write.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching { CacheState.sdkInterCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { repository.commonFileDao.deleteAllOther() }
        return runCatching { repository.commonFileDao.insertOther(dto) }
    }
}
