package com.google.ik_sdk.billing

import billingcallback.PurchaseFailureCallback

/**
 * Takes a failure callback and a flag but keeps neither; invoke only throws.
 */
internal class UnimplementedCallbackLambda(
    callback: PurchaseFailureCallback?,
    private val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        // No callback is held, so this always fails
        throw NullPointerException()
    }
}
