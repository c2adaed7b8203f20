/*
 * Replaces the banner config. dto is cached with the current time in AdCacheHolder.appOpenCache,
 * then the old rows are deleted and dto is inserted.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import kotlinx.coroutines.CoroutineScope

internal class SaveBannerJob(
    private val dto: IKSdkBannerDto,
    private val repository: AdDataRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching {
            AdCacheHolder.appOpenCache = Pair(System.currentTimeMillis(), dto)
        }.getOrNull()

        // Delete errors are ignored; the Result reports either success or the insert's exception.
        runCatching { repository.dao.deleteAllSDKBanner() }
        return runCatching {
            repository.dao.insertSDKBanner(dto)
            Result.success(Unit)
        }.getOrElse { error ->
            Result.failure(error)
        }
    }

}
