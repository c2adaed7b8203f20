package com.google.ik_sdk.billing

/**
 * Builds the success log text lazily, only when the message is actually logged.
 */
class PurchaseSuccessLog(
    private val productId: String,
    private val buyMultipleTime: Boolean
) : () -> String {
    override fun invoke(): String = "productId=$productId, BuyMultipleTime=$buyMultipleTime onPurchasesSuccess"
}
