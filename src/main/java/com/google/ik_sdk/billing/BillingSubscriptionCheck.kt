/*
 * Reports subscription readiness of the shared billing process, and returns false when no process
 * exists.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingHolder

internal class BillingSubscriptionCheck {
    suspend fun run(): Boolean = BillingHolder.mBillingProcess?.checkSubscriptionReady(null) ?: false
}
