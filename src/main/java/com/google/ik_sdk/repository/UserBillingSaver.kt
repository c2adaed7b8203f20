/*
 * Replaces the stored billing details by deleting them all on the IO dispatcher and then inserting
 * the given list.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserBillingSaver(
    private val repository: AdDataRepository,
    private val billings: List<UserBillingDetail>,
) {
    suspend operator fun invoke(): Result<Unit> {
        // The delete and the insert share one runCatching, so a failed delete skips the insert and
        // is returned as the failure.
        return runCatching {
            // Clear the stored billings before inserting the new ones
            withContext(Dispatchers.IO) {
                repository.dao.deleteAllUserBilling()
            }
            // The insert runs on the caller's dispatcher.
            repository.dao.insertAllUserBilling(billings)
        }
    }
}
