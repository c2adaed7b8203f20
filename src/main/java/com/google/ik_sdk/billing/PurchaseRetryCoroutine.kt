/*
 * Processes a purchase right away when billing is ready; otherwise it asks the billing process to
 * retry and continues through BillingCallbackImpl.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingProcess
import com.google.ik_sdk.callback.PurchaseListener
import kotlinx.coroutines.CoroutineScope

class PurchaseRetryCoroutine(
    private val scope: CoroutineScope,
    private val billingProcess: BillingProcess,
    private val productId: String,
    private val listener: PurchaseListener
) {
    suspend fun run() {
        var isReady = billingProcess.checkReady(productId)
        if (!isReady) {
            // Subscription readiness is checked only when the general check fails, so either check
            // returning true is enough to purchase now.
            isReady = billingProcess.checkSubscriptionReady(productId)
        }
        if (isReady) {
            billingProcess.processPurchase(productId, listener)
        } else {
            val callback = BillingCallbackImpl(
                scope,
                billingProcess,
                productId,
                listener
            )
            // The callback carries the same scope, product and listener, so the retry's outcome
            // continues this same purchase.
            billingProcess.retry(callback)
        }
    }
}
