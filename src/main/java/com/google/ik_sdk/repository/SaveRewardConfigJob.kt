/*
 * Saves a reward config: it caches the DTO with a timestamp in configCache, clears the stored
 * reward configs, then inserts the DTO, returning only the insert's outcome.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import kotlinx.coroutines.CoroutineScope

internal class SaveRewardConfigJob(
    private val dto: IKSdkProdRewardDto,
    private val repository: AdDataRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching { AdCacheHolder.configCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { repository.dao.deleteAllSDKConfigReward() }
        return runCatching { repository.dao.insertConfigReward(dto) }
    }
}
