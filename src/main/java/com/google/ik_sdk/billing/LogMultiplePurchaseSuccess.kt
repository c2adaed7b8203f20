/*
 * Builds the multi-purchase success log message for one product id when invoked.
 */
package com.google.ik_sdk.billing

internal class LogMultiplePurchaseSuccess(
    private val productId: String,
) : () -> String {

    override fun invoke(): String = "productId=$productId, purchaseMultipleTime onPurchasesSuccess"
}
