/*
 * Reports whether the shared billing process is ready, and treats a missing process as not ready.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingHolder

internal class BillingReadyCheck {
    suspend fun run(): Boolean {
        val isReady = BillingHolder.mBillingProcess?.checkReady(null) ?: false
        return isReady
    }
}
