/*
 * Deletes all stored user billing rows, turning any exception from the DAO into a failed Result
 * instead of throwing.
 */
package com.google.ik_sdk.repository

import kotlinx.coroutines.CoroutineScope

internal class ClearUserBillingJob(
    private val repository: AdDataRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        return runCatching {
            repository.dao.deleteAllUserBilling()
            Result.success(Unit)
        }.getOrElse { error ->
            Result.failure(error)
        }
    }

}
