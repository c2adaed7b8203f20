/*
 * Runs the purchase for a single product by passing the stored product id and listener to
 * processPurchase on the given billing process.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingProcess
import com.google.ik_sdk.callback.PurchaseListener

class PurchaseFlow(
    private val billingProcess: BillingProcess,
    private val productId: String,
    private val listener: PurchaseListener
) {
    suspend fun run() {
        billingProcess.processPurchase(productId, listener)
    }
}
