/*
 * Replaces the banner-inline config. dto is cached with the current time in
 * AdCacheHolder.userBillingCache, then the old rows are deleted and dto is inserted.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import kotlinx.coroutines.CoroutineScope

internal class SaveBannerInlineJob(
    private val dto: IKSdkBannerInlineDto,
    private val repository: AdDataRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {

        // The cache is updated before the database, so it holds dto even if the insert later
        // fails.
        runCatching {
            AdCacheHolder.userBillingCache = Pair(System.currentTimeMillis(), dto)
        }.getOrNull()

        runCatching { repository.dao.deleteAllSDKBannerInline() }
        return runCatching {
            repository.dao.insertSDKBannerInline(dto)
            Result.success(Unit)
        }.getOrElse { error ->
            Result.failure(error)
        }
    }

}
