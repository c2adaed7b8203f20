/*
 * Replaces the default open entries by caching the list with the current time, clearing the table
 * on the IO dispatcher and inserting the list.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenDefaultsSaver(
    private val repository: AdDataRepository,
    private val defaults: List<IKSdkDataOpLocalDto>,
) {
    suspend operator fun invoke(): Result<Unit> {
        // The cache is updated before the database, so it holds the new defaults even if the
        // delete or insert fails.
        runCatching {
            val now = System.currentTimeMillis()
            AdCacheHolder.openDefaultCache = Pair(now, defaults)
        }
        // Clear the stored defaults before inserting the new ones
        withContext(Dispatchers.IO) {
            // A failed delete is ignored, so the insert still runs.
            runCatching {
                repository.dao.deleteAllDefaultOpen()
            }
        }
        // The insert runs on the caller's dispatcher, and only its outcome is returned.
        return runCatching { repository.dao.insertAllOpenDefault(defaults) }
    }
}
