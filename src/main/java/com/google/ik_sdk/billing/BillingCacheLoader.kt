/*
 * Suspend function that returns whether the billing manager's in-app controller has a purchase for
 * one product id. The scope is ignored.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import kotlinx.coroutines.CoroutineScope

class BillingCacheLoader(
    private val billingProcess: BillingManager,
    private val productId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return billingProcess.inAppController.hasPurchase(productId)
    }
}
