/*
 * Saves an open-ad config in three steps: it caches the DTO with the current time in rewardCache,
 * clears the stored open configs, then inserts the new one.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import kotlinx.coroutines.CoroutineScope

internal class SaveOpenConfigJob(
    private val dto: IKSdkProdOpenDto,
    private val repository: AdDataRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching { AdCacheHolder.rewardCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { repository.dao.deleteAllSDKConfigOpen() }
        // The returned Result covers only the insert, because failures of the cache write or the
        // delete are caught and dropped.
        return runCatching { repository.dao.insertConfigOpen(dto) }
    }
}
