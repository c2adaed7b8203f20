/*
 * Replaces the stored NCL config by caching the dto with the current time, clearing the table and
 * then inserting the dto.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto

internal class ConfigNclSaver(private val dto: IKSdkCustomNCLDto, private val repository: AdDataRepository) {
    suspend operator fun invoke(): Result<Unit> {
        runCatching { AdCacheHolder.configInterCache = Pair(System.currentTimeMillis(), dto) }
        // A failed delete is ignored, so only the insert's outcome reaches the caller.
        runCatching { repository.dao.deleteAllSDKConfigNCL() }
        return runCatching { repository.dao.insertConfigNCL(dto) }
    }
}
