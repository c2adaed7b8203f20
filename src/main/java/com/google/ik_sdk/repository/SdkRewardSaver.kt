/*
 * Replaces the stored reward SDK data by caching the dto with the current time, clearing the table
 * and then inserting the dto.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto

internal class SdkRewardSaver(private val dto: IKSdkRewardDto, private val repository: AdDataRepository) {
    suspend operator fun invoke(): Result<Unit> {
        runCatching { AdCacheHolder.mrecCache = Pair(System.currentTimeMillis(), dto) }
        // A failed delete is ignored, so only the insert's outcome is returned.
        runCatching { repository.dao.deleteAllSDKReward() }
        return runCatching { repository.dao.insertSDKReward(dto) }
    }
}
