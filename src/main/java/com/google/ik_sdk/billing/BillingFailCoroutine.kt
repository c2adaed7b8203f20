/*
 * Wraps a single onBillingFail notification so it can run from a coroutine; a null listener makes
 * run do nothing.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductRequest

class BillingFailCoroutine(
    private val listener: ProductRequest?
) {
    suspend fun run() {
        listener?.onBillingFail()
    }
}
