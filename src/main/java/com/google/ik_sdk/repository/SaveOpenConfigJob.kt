package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.CoroutineScope

class SaveOpenConfigJob(
    private val dto: IKSdkProdOpenDto,
    private val repository: AdDataRepository,
) {
    /**
     * Each step runs in its own runCatching, so a failed cache write or delete never stops the
     * insert; only the insert's outcome is returned.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching { CacheState.rewardCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { repository.commonFileDao.deleteAllSDKConfigOpen() }
        return runCatching { repository.commonFileDao.insertConfigOpen(dto) }
    }
}
