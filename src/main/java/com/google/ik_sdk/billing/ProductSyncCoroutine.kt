/*
 * A suspending wrapper that, when invoked, forwards its stored repository, product type and
 * listener to BillingManager.syncProducts.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager
import com.google.ik_sdk.callback.PurchaseListener

internal class ProductSyncCoroutine(
    private val repository: BillingManager,
    private val productType: String,
    private val listener: PurchaseListener?
) {
    suspend operator fun invoke() {
        BillingManager.syncProducts(repository, productType, listener)
    }
}
