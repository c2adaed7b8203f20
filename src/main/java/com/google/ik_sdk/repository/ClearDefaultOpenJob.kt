/*
 * Clears default-open data. AdCacheHolder.openDefaultCache is reset to timestamp 0 and an empty
 * list before the database delete, so the cache is cleared even if the delete fails.
 */
package com.google.ik_sdk.repository

import kotlinx.coroutines.CoroutineScope

internal class ClearDefaultOpenJob(
    private val repository: AdDataRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        AdCacheHolder.openDefaultCache = Pair(0L, emptyList<Any?>())

        return runCatching {
            repository.dao.deleteAllDefaultOpen()
            Result.success(Unit)
        }.getOrElse { error ->
            Result.failure(error)
        }
    }

}
