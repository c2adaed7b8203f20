package com.google.ik_sdk.billing

import billingcallback.PurchaseCallback
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

/**
 * Action that logs a purchase for a product id, together with its order data.
 */
class PurchaseOrderLog(
    callback: PurchaseCallback?,
    private val productId: String,
    private val info: PurchaseInfo?
) : () -> Any? {
    // Never assigned from the constructor argument.
    var callback: PurchaseCallback? = null

    private fun log() {
        // Order id and token are null when info or its purchaseData is null.
        val orderId = info?.purchaseData?.orderId
        val purchaseToken = info?.purchaseData?.purchaseToken
        // The callback is always null here, so notifying it always fails.
        throw NullPointerException()
    }

    override fun invoke() {
        this.log()
    }
}
