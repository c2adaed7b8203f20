/*
 * Fetches subscription details for one product id on the IO dispatcher, wrapping the listener in
 * MainThreadProductDetailsCallback. It does nothing when the controller has no billing process.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager as BillingController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import billingcallback.ProductDetailsCallback

class SubsQueryJob(
    private val productId: String,
    private val listener: ProductDetailsCallback
) {
    suspend fun run() {
        val billingProcess = BillingController.instance.mBillingProcess ?: return
        withContext(Dispatchers.IO) {
            ProductDetailsFetcher(
                "subs",
                billingProcess,
                MainThreadProductDetailsCallback(listener),
                productId
            ).fetch()
        }
    }
}
