/*
 * Replaces the stored inter config by caching the dto with the current time, clearing the table
 * and then inserting the dto.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto

internal class ConfigInterSaver(private val dto: IKSdkProdInterDto, private val repository: AdDataRepository) {
    suspend operator fun invoke(): Result<Unit> {
        runCatching { AdCacheHolder.bannerCache = Pair(System.currentTimeMillis(), dto) }
        // A failed delete is ignored, so only the insert's outcome reaches the caller.
        runCatching { repository.dao.deleteAllSDKConfigInter() }
        return runCatching { repository.dao.insertConfigInter(dto) }
    }
}
