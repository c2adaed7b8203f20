/*
 * Acts as a no-argument action that reads the order id from the stored purchase info and then ends
 * by throwing. The order id comes out as null when the info or its purchase data is missing.
 */
package com.google.ik_sdk.billing

import billingcallback.PurchaseFailureCallback
import com.dortalor.android.sdk.billing.dto.PurchaseInfo

internal class OrderIdLogger(
    callback: PurchaseFailureCallback?,
    private val productId: String,
    private val purchaseInfo: PurchaseInfo?
) : () -> Unit {
    override fun invoke() {
        val orderId = purchaseInfo?.purchaseData?.orderId
        // No callback is held, so this always fails
        throw NullPointerException()
    }
}
