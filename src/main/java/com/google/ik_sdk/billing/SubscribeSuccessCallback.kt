package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback

/**
 * Runs on the main thread after a subscription succeeds.
 */
internal class SubscribeSuccessCallback(
    callback: PurchaseCallback?,
    private val productId: String,
) : () -> Unit {

    override fun invoke() {
        // The callback is never set, so there is nothing to notify.
    }

    /**
     * Declared after invoke but still starts as null.
     */
    private var callback: PurchaseCallback? = null
}
