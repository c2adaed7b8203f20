package com.google.ik_sdk.billing

import billingcallback.PurchaseFailureCallback

/**
 * The callback is not stored, so invoke always throws.
 */
internal class UnimplementedLambda(callback: PurchaseFailureCallback?) : () -> Unit {
    override fun invoke() {
        // No callback is held, so this always fails
        throw NullPointerException()
    }
}
