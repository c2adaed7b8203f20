/*
 * Fetches product details on the IO dispatcher through the current billing process. Results reach
 * the callback only by way of ProductListAdapter's dispatched actions.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import billingcallback.ProductDetailsCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestorePurchasesCoroutine(
    private val productType: String,
    private val callback: ProductDetailsCallback
) {
    suspend fun run() {
        // With no billing process this returns silently, and the callback is never invoked.
        val billingProcess = BillingController.mBillingProcess ?: return
        withContext(Dispatchers.IO) {
            ProductDetailsFetcher(
                "inapp",
                billingProcess,
                ProductListAdapter(callback),
                productType
            ).fetch()
        }
    }
}
