/*
 * Wraps a product-details error message so it can be delivered later by invoking the action; with
 * a null callback, invoke does nothing.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductDetailsCallback

class ErrorCallbackAction(
    private val message: String,
    private val callback: ProductDetailsCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.onError(message)
    }
}
