package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback

/**
 * Action run when purchase history has been restored.
 */
class PurchaseHistoryRestoredAction(callback: PurchaseCallback?) :
    () -> Any? {
    // Never assigned from the constructor argument.
    var callback: PurchaseCallback? = null

    override fun invoke() {
        // The callback is always null here, so notifying it always fails.
        throw NullPointerException()
    }
}
