/*
 * Deferred action that passes an error message to an optional product-details callback; a null
 * callback makes it a no-op.
 */
package com.google.ik_sdk.billing

import billingcallback.ProductDetailsCallback

internal class NotifyErrorAction(
    private val errorMessage: String,
    private val errorCallback: ProductDetailsCallback?,
) : () -> Unit {

    override fun invoke() {
        errorCallback?.onError(errorMessage)
    }
}
