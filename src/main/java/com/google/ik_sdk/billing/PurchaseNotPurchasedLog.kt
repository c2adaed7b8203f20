/*
 * Log-message provider reporting a product as not purchased, with its multiple-purchase flag.
 */
package com.google.ik_sdk.billing

internal class PurchaseNotPurchasedLog(
    private val productId: String,
    private val buyMultipleTime: Boolean,
) : () -> String {
    override fun invoke(): String =
        "productId=$productId, BuyMultipleTime=$buyMultipleTime isPurchased false"
}
