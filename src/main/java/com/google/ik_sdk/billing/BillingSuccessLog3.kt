/*
 * Produces the onBillingSuccess log message naming the product id when invoked.
 */
package com.google.ik_sdk.billing

class BillingSuccessLog3(
    private val productId: String
) : () -> String {
    override fun invoke(): String = "handlePurchase onBillingSuccess_ productId=$productId"
}
