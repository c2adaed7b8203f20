/*
 * Reports whether ads may proceed: true only when the connection check passes and
 * RemoveAdsPurchaseChecker reports no purchase.
 */
package com.google.ik_sdk.util

import com.google.ik_sdk.billing.RemoveAdsPurchaseChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadyCheckJob {
    suspend fun run(): Boolean {
        val readyForChecks = withContext(Dispatchers.IO) {
            checkConnectionAvailable()
        }
        // A failed connection check returns false without running the purchase check.
        if (!readyForChecks) return false
        val isPurchased = withContext(Dispatchers.IO) {
            RemoveAdsPurchaseChecker().run()
        }
        return !isPurchased
    }
}
