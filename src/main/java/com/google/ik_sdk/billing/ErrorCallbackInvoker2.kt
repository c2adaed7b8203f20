/*
 * Defers reporting an error message to a product-details callback until invoked, and skips a null
 * callback.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductDetailsCallback

private class ErrorCallbackInvoker2(
    private val listener: ProductDetailsCallback?,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        listener?.onError(message)
    }
}
